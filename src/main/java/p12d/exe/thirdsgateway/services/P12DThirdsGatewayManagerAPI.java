package p12d.exe.thirdsgateway.services;

import com.ejie.r01f.businessdelegate.BzdConfigException;
import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.thirdsgateway.objects.RegistryItem;
import p12f.exe.thirdsgateway.objects.ThirdData;
import p12f.exe.thirdsgateway.objects.ThirdsRegistryOperationResult;
import p12f.exe.thirdsgateway.objects.config.ThirdsRegistryConfiguration;

/**
 * Servicio de Acceso a los registros de Terceros  
 */
public class P12DThirdsGatewayManagerAPI
	 extends P12DThirdsGatewayManagerBaseAPI {

	/**
	 * Package-private, so only code in this package can create instances; newOid goes to the base
	 * class unchanged.
	 */
	P12DThirdsGatewayManagerAPI(final String newOid) {
		super(newOid);
	}

	public static P12DThirdsGatewayManagerAPI getInstance(final String newOid) {
		return new P12DThirdsGatewayManagerAPI(newOid);
	}
	
	/**
	 * Obtenemos la información de un tercero del registro de terceros 
	 * @param ctx contexto de seguridad
	 * @param registroTerceros configuración del registro de terceros
	 * @param thirdData datos del tercero
	 * @return resultado con el XML del resultado de la operación o el mensaje de error
	 */
	public OperationResult getFromThirdsRecord(final SecurityContext ctx, 
											   final ThirdsRegistryConfiguration registroTerceros,
										       final ThirdData thirdData) {
		
		R01FLog.to("p12dt.clientThirdsGatewayAPI")
			    .finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DThirdGatewayManagerAPI.getFromThirdRecord <<<<<<<<<<<<<<<<<");
		OperationResult operationResult = new OperationResult();
		try {
			// getBzd() must return a P12DThirdsGatewayManagerBzd; any other type makes this cast
			// throw ClassCastException, which is not caught here.
			P12DThirdsGatewayManagerBzd thirdsGatewayBzd = (P12DThirdsGatewayManagerBzd)getBzd();
			ThirdsRegistryOperationResult result = thirdsGatewayBzd.doGetFromThirdsRecord(ctx,registroTerceros,thirdData);
			
			if (result != null) {
				// returnValue holds the result as XML on success and the exception message on
				// failure, so callers must check resultadoOK before reading it.
				operationResult.resultado.returnValue = result.toXML();
			} else {
				// A null result from the delegate still counts as success: the caller gets
				// resultadoOK true with a null returnValue.
				operationResult.resultado.returnValue = null;
			}
			operationResult.resultado.resultadoOK= true;
		} catch (BzdConfigException e) {
			operationResult.resultado.resultadoOK= false;
			operationResult.resultado.returnValue = e.getMessage();
		} catch (XOMarshallerException e) {
			operationResult.resultado.resultadoOK= false;
			operationResult.resultado.returnValue = e.getMessage();
		}
		return operationResult;
	}
	
	/**
	 * Guardamos un registro en el registro de terceros 
	 * @param ctx contexto de seguridad
	 * @param registroTerceros configuración del registro de terceros
	 * @param registro registro a guardar
	 * @return resultado con el XML del resultado de la operación o el mensaje de error
	 */
	public OperationResult putInThirdsRecord(final SecurityContext ctx, 
											 final ThirdsRegistryConfiguration registroTerceros,
											 final RegistryItem registro) {
		
		R01FLog.to("p12dt.clientThirdsGatewayAPI")
			    .finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DThirdGatewayManagerAPI.setInThirdRecord <<<<<<<<<<<<<<<<<");
		OperationResult operationResult = new OperationResult();
		try {
			P12DThirdsGatewayManagerBzd thirdsGatewayBzd = (P12DThirdsGatewayManagerBzd)getBzd();
			ThirdsRegistryOperationResult result = thirdsGatewayBzd.doPutInThirdsRecord(ctx,registroTerceros,registro);
			
			if (result != null) {
				operationResult.resultado.returnValue = result.toXML();
			} else {
				operationResult.resultado.returnValue = null;
			}
			operationResult.resultado.resultadoOK= true;
		} catch (BzdConfigException e) {
			operationResult.resultado.resultadoOK= false;
			operationResult.resultado.returnValue = e.getMessage();
		} catch (XOMarshallerException e) {
			operationResult.resultado.resultadoOK= false;
			operationResult.resultado.returnValue = e.getMessage();
		}
		return operationResult;
	}

	/**
	 * Guardamos un registro en el registro de terceros indicando el identificador de variable 
	 * @param ctx contexto de seguridad
	 * @param registroTerceros configuración del registro de terceros
	 * @param variableId identificador de la variable
	 * @param registro registro a guardar
	 * @return resultado con el XML del resultado de la operación o el mensaje de error
	 */
	public OperationResult putInThirdsRecord(final SecurityContext ctx, 
											 final ThirdsRegistryConfiguration registroTerceros,
											 final String variableId,
											 final RegistryItem registro) {
		
		R01FLog.to("p12dt.clientThirdsGatewayAPI")
			    .finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DThirdGatewayManagerAPI.setInThirdRecord <<<<<<<<<<<<<<<<<");
		OperationResult operationResult = new OperationResult();
		try {
			P12DThirdsGatewayManagerBzd thirdsGatewayBzd = (P12DThirdsGatewayManagerBzd)getBzd();
			// Same flow and result rules as the put without variableId, with variableId passed
			// through to the delegate.
			ThirdsRegistryOperationResult result = thirdsGatewayBzd.doPutInThirdsRecord(ctx,registroTerceros,variableId,registro);
			
			if (result != null) {
				operationResult.resultado.returnValue = result.toXML();
			} else {
				operationResult.resultado.returnValue = null;
			}
			operationResult.resultado.resultadoOK= true;
		} catch (BzdConfigException e) {
			operationResult.resultado.resultadoOK= false;
			operationResult.resultado.returnValue = e.getMessage();
		} catch (XOMarshallerException e) {
			operationResult.resultado.resultadoOK= false;
			operationResult.resultado.returnValue = e.getMessage();
		}
		return operationResult;
		
	}

	/**
	 * Lanza el BZD de borrado de un registro de tercero 
	 * @param ctx contexto de seguridad
	 * @param registroTerceros configuración del registro de terceros
	 * @param thirdData datos del tercero
	 * @return resultado con el XML del resultado de la operación o el mensaje de error
	 */
	public OperationResult deleteFromThirdsRecord(final SecurityContext ctx, 
			   									  final ThirdsRegistryConfiguration registroTerceros,							 
			   									  final ThirdData thirdData) {
		
		R01FLog.to("p12dt.clientThirdsGatewayAPI")
			    .finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DThirdGatewayManagerAPI.deleteFromThirdsRecord <<<<<<<<<<<<<<<<<");
		OperationResult operationResult = new OperationResult();
		try {
			P12DThirdsGatewayManagerBzd thirdsGatewayBzd = (P12DThirdsGatewayManagerBzd)getBzd();
			// Same flow and result rules as the other operations, so a delete that returns no
			// result is still reported as OK.
			ThirdsRegistryOperationResult result = thirdsGatewayBzd.doDeleteFromThirdsRecord(ctx,registroTerceros,thirdData);
			
			if (result != null) {
				operationResult.resultado.returnValue = result.toXML();
			} else {
				operationResult.resultado.returnValue = null;
			}
			operationResult.resultado.resultadoOK= true;
			
		} catch (BzdConfigException e) {
			operationResult.resultado.resultadoOK= false;
			operationResult.resultado.returnValue = e.getMessage();
		} catch (XOMarshallerException e) {
			operationResult.resultado.resultadoOK= false;
			operationResult.resultado.returnValue = e.getMessage();
		}
		return operationResult;
	}


}
