/*
 * Client-side facade that runs cancel, refund and enforce operations on payments through a
 * business delegate obtained from the base class via getBzd, and reports each outcome as an
 * OperationResult instead of throwing. A security context stored by init takes precedence over the
 * one passed to each call, so callers that never call init rely on the per-call ctx. Except in the
 * request-data cancelPayment, the object the delegate returns is serialized to XML and parsed
 * back, and its validacion block decides success. On success the XML text becomes the return
 * value. Configuration, marshalling and payment-request exceptions become resultadoOK false with
 * the exception message.
 */
package p12d.exe.pasarelapagos.services.sipca;

import com.ejie.r01f.businessdelegate.BzdConfigException;
import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import p12f.exe.pasarelapagos.exceptions.PaymentRequestException;
import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

public class P12DSIPCAManager
	 extends P12DSIPCAManagerBaseAPI
  {
	/**
	 * Set by init. When it is non-null it replaces the ctx argument of every operation for the
	 * life of this instance.
	 */
	private SecurityContext securityContext = null;
	
	public P12DSIPCAManager(final String sipcaBZD)
	  {
		super(sipcaBZD);
	  }
	
	/**
	 * Calling this with null makes the operations use their per-call contexts again. Nothing else
	 * resets this field.
	 */
	public void init(final SecurityContext securityContext)
	  {
		this.securityContext = securityContext;	
	  }
	
	/**
	 * Cancels using the full request data. The delegate call's outcome is not inspected, so on
	 * success returnValue is left as new OperationResult holds it, and callers should check only
	 * resultadoOK.
	 */
	public OperationResult cancelPayment(final SecurityContext ctx, final PaymentRequestData paymentRequestData)
	  {		
		R01FLog.to("p12dt.clientPaymentAPI").finest(">>>>>>>>>>>>>>>>>>>>>  CLIENT : P12DSIPCAManager.cancelPayment ::::::::::::");
		
		OperationResult operationResult = new OperationResult();
		
		P12DSIPCAManagerBzd sipcaManagerBzd = null;
		try
		  {
			// The cast assumes the base class is configured with a P12DSIPCAManagerBzd. Any other
			// delegate type surfaces as an unchecked ClassCastException, not as a failed
			// OperationResult.
			sipcaManagerBzd = (P12DSIPCAManagerBzd) getBzd();
			
			// Llamada el BZD
			if (securityContext != null)
				sipcaManagerBzd.doExecCancelPayment(securityContext, paymentRequestData);									
			else 
				sipcaManagerBzd.doExecCancelPayment(ctx, paymentRequestData);
			
			// Resultado OK
			operationResult.resultado.resultadoOK = true;			
		  }
		catch (BzdConfigException bzdConfigException)
		  {
			// Configuration failures are reported in the result rather than thrown, so callers
			// must always test resultadoOK.
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = bzdConfigException.getDetailedMessage(); 				
		  } 
		catch (PaymentRequestException e)
		  {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = e.getDetailedMessage();				
		  } 
		
		return operationResult;
	  }
	
	/**
	 * Cancels by payment identifier. Unlike the overload above, it returns the updated
	 * PeticionPago as XML on success.
	 */
	public OperationResult cancelPayment(final SecurityContext ctx, final String pagoID)
	  {		
		R01FLog.to("p12dt.clientPaymentAPI").finest(">>>>>>>>>>>>>>>>>>>>>  CLIENT : P12DSIPCAManager.cancelPayment ::::::::::::");
		
		OperationResult operationResult = new OperationResult();
		
		P12DSIPCAManagerBzd sipcaManagerBzd = null;
		try
		  {
			sipcaManagerBzd = (P12DSIPCAManagerBzd) getBzd();
			
			// Llamada el BZD
			PeticionPago peticionPago = null;
			if (securityContext != null)
				peticionPago = sipcaManagerBzd.doExecCancelPayment(securityContext, pagoID);									
			else 
				peticionPago = sipcaManagerBzd.doExecCancelPayment(ctx, pagoID);
			
			// Resultado el serializar el objeto				
			String resultXML = peticionPago.toXML();
			// The XML from toXML is parsed back into a fresh PeticionPago, so the validation check
			// below reads exactly what is handed to the caller as text.
			PeticionPago peticionPagoResult = (PeticionPago) PeticionPago.getObject(resultXML);
			
			// A missing validacion block counts as success, and only an explicit valido of false
			// fails. For example, validacion with valido false and mensaje m gives resultadoOK
			// false and returnValue m instead of the XML.
			if (peticionPagoResult.validacion != null 
			 && !peticionPagoResult.validacion.valido)
			  {
				operationResult.resultado.resultadoOK = false;
				operationResult.resultado.returnValue = peticionPagoResult.validacion.mensaje;				
			  }
			else
			  {
				operationResult.resultado.resultadoOK = true;
				operationResult.resultado.returnValue = resultXML;							
			  }
		  }
		catch (BzdConfigException bzdConfigException)
		  {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = bzdConfigException.getDetailedMessage(); 				
		  } 
		catch (XOMarshallerException xoe)
		  {
			// Raised by the XML serialization or parsing step above.
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = xoe.getDetailedMessage();				
		  } 
		catch (PaymentRequestException e)
		{
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = e.getDetailedMessage();				
		}
			
		
		return operationResult;
	  }
	
	/**
	 * Follows the same delegate, XML round-trip and validation steps as the identifier-based
	 * cancel, but with ResolutionRequestData. No cast is needed after getObject because it already
	 * yields that type.
	 */
	public OperationResult refundPayment(final SecurityContext ctx, final ResolutionRequestData refundRequestData)
	  {		
		R01FLog.to("p12dt.clientPaymentAPI").finest(">>>>>>>>>>>>>>>>>>>>>  CLIENT : P12DSIPCAManager.refundPayment ::::::::::::");
		
		OperationResult operationResult = new OperationResult();
		
		P12DSIPCAManagerBzd sipcaManagerBzd = null;
		try
		  {
			sipcaManagerBzd = (P12DSIPCAManagerBzd) getBzd();
			
			// Llamada el BZD
			ResolutionRequestData result = null;
			if (securityContext != null)
				result = sipcaManagerBzd.doExecRefundPayment(securityContext, refundRequestData);
			else
				result = sipcaManagerBzd.doExecRefundPayment(ctx, refundRequestData);
			
		
			// Resultado el serializar el objeto				
			String resultXML = result.toXML();
			ResolutionRequestData refundRequestDataResult = ResolutionRequestData.getObject(resultXML);
			
			if (refundRequestDataResult.validacion != null 
			 && !refundRequestDataResult.validacion.valido)
			  {
				operationResult.resultado.resultadoOK = false;
				operationResult.resultado.returnValue = refundRequestDataResult.validacion.mensaje;				
			  }
			else
			  {
				operationResult.resultado.resultadoOK = true;
				operationResult.resultado.returnValue = resultXML;							
			  }
		  }
		catch (BzdConfigException bzdConfigException)
		  {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = bzdConfigException.getDetailedMessage(); 				
		  } 
		catch (XOMarshallerException xoe)
		  {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = xoe.getDetailedMessage();				
		  } 
		catch (PaymentRequestException e)
		{
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = e.getMessage();				
		}		
		
		return operationResult;
	  }
	
	/**
	 * Mirrors refundPayment step for step, differing only in calling doExecEnforcePayment on the
	 * delegate.
	 */
	public OperationResult enforcePayment(final SecurityContext ctx, final ResolutionRequestData enforceRequestData)
	  {		
		R01FLog.to("p12dt.clientPaymentAPI").finest(">>>>>>>>>>>>>>>>>>>>>  CLIENT : P12DSIPCAManager.refundPayment ::::::::::::");
		
		OperationResult operationResult = new OperationResult();
		
		P12DSIPCAManagerBzd sipcaManagerBzd = null;
		try
		  {
			sipcaManagerBzd = (P12DSIPCAManagerBzd) getBzd();
			
			// Llamada el BZD
			ResolutionRequestData result = null;
			if (securityContext != null)
				result = sipcaManagerBzd.doExecEnforcePayment(securityContext, enforceRequestData);
			else
				result = sipcaManagerBzd.doExecEnforcePayment(ctx, enforceRequestData);
			
		
			// Resultado el serializar el objeto				
			String resultXML = result.toXML();
			ResolutionRequestData enforceRequestDataResult = ResolutionRequestData.getObject(resultXML);
			
			// Same rule as for refunds: an absent validacion means success, and the full XML is
			// returned.
			if (enforceRequestDataResult.validacion != null 
			 && !enforceRequestDataResult.validacion.valido)
			  {
				operationResult.resultado.resultadoOK = false;
				operationResult.resultado.returnValue = enforceRequestDataResult.validacion.mensaje;				
			  }
			else
			  {
				operationResult.resultado.resultadoOK = true;
				operationResult.resultado.returnValue = resultXML;							
			  }
		  }
		catch (BzdConfigException bzdConfigException)
		  {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = bzdConfigException.getDetailedMessage(); 				
		  } 
		catch (XOMarshallerException xoe)
		  {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = xoe.getDetailedMessage();				
		  } 
		catch (PaymentRequestException e)
		{
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = e.getDetailedMessage();				
		}
		
		return operationResult;
	  }
	
  }
