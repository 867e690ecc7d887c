/*
 * Exposes the holder-cert operations of a business delegate as client calls that report their
 * outcome in an OperationResult. Each public method asks the inherited getBzd() for the delegate,
 * casts it to P12DHolderCertManagerBzd and forwards its arguments to exactly one do-method.
 * Success sets resultadoOK to true. Failure sets it to false and puts the exception's detailed
 * message or toString() text in returnValue. Initialize, query and lookup methods also write the
 * toXML() form of the delegate's reply into returnValue. The only state is an optional
 * SecurityContext set through init, and only reference generation reads it.
 */
package p12d.exe.pasarelapagos.services.holdercert;

import com.ejie.r01f.businessdelegate.BzdConfigException;
import com.ejie.r01f.log.R01FLog;

import java.util.List;

import p12f.exe.holdercert.objects.config.query.BaseHolderCertQueryResult;
import p12f.exe.pasarelapagos.objects.Base64Content;
import p12f.exe.pasarelapagos.objects.HolderCertCertifiedData;
import p12f.exe.pasarelapagos.objects.HolderCertCertifiedDataList;
import p12f.exe.pasarelapagos.objects.HolderCertData;
import p12f.exe.pasarelapagos.objects.HolderCertDataList;
import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.objects.config.HolderCertEventConfig;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;

/**
 * Keeps no delegate reference of its own: every operation calls getBzd() from the base class. A
 * lookup or configuration problem therefore appears per call as a failed OperationResult, not when
 * the object is built.
 */
public class P12DHolderCertManagerAPI
    extends P12DHolderCertManagerBaseAPI {

    /**
     * Stays null until init supplies a context. While it is null,
     * generateNewReferenceForHolderCertTypeConfig uses the delegate's context-free payment-type
     * call. No other method in this class reads the field.
     */
    private SecurityContext securityContext = null;
    /**
     * Constructor for P12DHolderCertManagerAPI.
     */
    P12DHolderCertManagerAPI(String newOid) { super(newOid); }

    /**
     * Builds a new instance on every call rather than handing out a shared one. A SecurityContext
     * given to init on one instance therefore has no effect on another instance made for the same
     * oid.
     */
    public static P12DHolderCertManagerAPI getInstance(final String newOid) {
        return new P12DHolderCertManagerAPI(newOid);
    }

    /**
     * Optional, and may be called again later; the last value stored wins. Passing null returns
     * reference generation to the delegate call that takes no context.
     */
    public void init(SecurityContext securityContext) {
        this.securityContext = securityContext;
    }

    /**
     * Passes a single HolderCertData and its ProtocolData to the two-argument doHolderCert, with
     * no event configuration. On success only resultadoOK is written, so callers get no reply
     * payload from this call.
     */
    public OperationResult holderCert(HolderCertData holderCertData,
                                      ProtocolData protocolData) {
        // Logged at finest, so the line appears only when the channel is set to its most detailed
        // level. The info-level entries further down show up at ordinary settings.
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.holderCert <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            // The cast assumes getBzd() returns a P12DHolderCertManagerBzd. Any other type raises
            // ClassCastException, which the generic catch below turns into a failed result
            // carrying that exception's toString() text.
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doHolderCert(holderCertData, protocolData);
            // Set only after doHolderCert returns normally. If the delegate throws, this line is
            // skipped and the catch blocks decide the outcome.
            operationResult.resultado.resultadoOK = true;
            
        } catch (BzdConfigException e) {
            // Configuration failures are reported through getDetailedMessage() rather than
            // toString(), so callers see the delegate library's own description of the problem.
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            // Every other Exception, runtime ones included, is reported through
            // Throwable.toString(). That gives the class name, then ": " and the message when
            // there is one, for example "java.lang.IllegalStateException: closed".
            operationResult.resultado.returnValue = e.toString();
        }
        // Errors are not Exceptions and pass through both catch blocks. Every Exception raised
        // inside the try ends here as a non-null failed result.
        return operationResult;
    }

    /**
     * Same flow as the two-argument holderCert, but eventBitMap goes on to the three-argument
     * doHolderCert. Nothing here checks it for null, so whether a null event configuration is
     * accepted depends on the delegate.
     */
    public OperationResult holderCert(HolderCertData holderCertData, 
                                      ProtocolData protocolData,
                                      HolderCertEventConfig eventBitMap) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.holderCert (eventos propios) <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doHolderCert(holderCertData, protocolData, eventBitMap);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }


    /**
     * List counterpart of holderCert: the whole HolderCertDataList goes to doMultipleHolderCert in
     * one delegate call. The single OperationResult covers the list as a whole and carries no
     * per-item outcome; one failing element fails the entire call as seen from here.
     */
    public OperationResult multipleHolderCert(HolderCertDataList holderCertData,
                                              ProtocolData protocolData) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCert <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doMultipleHolderCert(holderCertData, protocolData);
            operationResult.resultado.resultadoOK = true;
            
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Forwards the list, the protocol data and eventBitMap to the three-argument
     * doMultipleHolderCert. The result has the same shape as the list overload without events: a
     * flag on success, and error text only on failure.
     */
    public OperationResult multipleHolderCert(HolderCertDataList holderCertData, ProtocolData protocolData,
                                                      HolderCertEventConfig eventBitMap) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCert (eventos propios) <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doMultipleHolderCert(holderCertData, protocolData, eventBitMap);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }
    
//  batch
    public OperationResult multipleHolderCert(Base64Content holderCertDataListZipped, 
                                              ProtocolData protocolData) {
        // Overload for a list delivered as Base64Content, which its log line labels ZIP. The
        // content goes to the delegate untouched; no decoding or unzipping happens in this class.
        // Java picks the overload from the static argument type, so a literal null as first
        // argument matches both this method and the HolderCertDataList one, and does not compile
        // without a cast.
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCertBatch (ZIP) <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doMultipleHolderCert(holderCertDataListZipped,protocolData);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Base64Content variant that also hands eventBitMap to doMultipleHolderCert. Apart from the
     * extra argument it behaves exactly like the two-argument Base64Content overload.
     */
    public OperationResult multipleHolderCert(Base64Content holderCertDataListZipped, ProtocolData protocolData,
                                                      HolderCertEventConfig eventBitMap) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCertBatch (ZIP) (eventos propios) <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doMultipleHolderCert(holderCertDataListZipped, protocolData, eventBitMap);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Goes to doMultipleHolderCertBatch instead of doMultipleHolderCert. Whatever separates batch
     * from immediate handling lives in the delegate; this class returns the same flag-only result
     * for both.
     */
    public OperationResult multipleHolderCertBatch(HolderCertDataList holderCertData,
                                              ProtocolData protocolData) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCertBatch <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doMultipleHolderCertBatch(holderCertData, protocolData);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Batch submission of a HolderCertDataList with an explicit event configuration, forwarded
     * unchanged to the three-argument doMultipleHolderCertBatch.
     */
    public OperationResult multipleHolderCertBatch(HolderCertDataList holderCertData, ProtocolData protocolData,
                                                      HolderCertEventConfig eventBitMap) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCertBatch (eventos propios) <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doMultipleHolderCertBatch(holderCertData, protocolData, eventBitMap);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Batch submission of Base64Content without events. As with the non-batch Base64Content
     * overload, a null first argument needs a cast to pick between this method and the
     * HolderCertDataList one.
     */
    public OperationResult multipleHolderCertBatch(Base64Content holderCertDataListZipped,
                                              ProtocolData protocolData) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCertBatch (ZIP) <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doMultipleHolderCertBatch(holderCertDataListZipped, protocolData);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Batch submission of Base64Content with eventBitMap. This is the last of the submission
     * overloads; all of them return no payload on success.
     */
    public OperationResult multipleHolderCertBatch(Base64Content holderCertDataListZipped, ProtocolData protocolData,
                                                      HolderCertEventConfig eventBitMap) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCertBatch (ZIP) (eventos propios) <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doMultipleHolderCertBatch(holderCertDataListZipped, protocolData, eventBitMap);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }    
    
    /**
     * Unlike holderCert, this call carries a reply: doInitializeHolderCert returns a
     * HolderCertData whose toXML() text becomes returnValue. Callers parse that XML back to read
     * what the delegate filled in. If the delegate returns null, toXML() throws
     * NullPointerException, and the generic catch reports a failure even though the delegate call
     * itself completed.
     */
    public OperationResult initializeHolderCert(HolderCertData holderCertData, 
                                      ProtocolData protocolData,
                                      HolderCertEventConfig eventBitMap) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.initializeHolderCert <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            HolderCertData holderCertResponse = holderCertManagerBzd.doInitializeHolderCert(holderCertData, protocolData, eventBitMap);
            // resultadoOK is set before toXML() runs. If serialization throws, the catch sets it
            // back to false and replaces returnValue, so a true flag never pairs with error text.
            operationResult.resultado.resultadoOK = true;
            operationResult.resultado.returnValue = holderCertResponse.toXML();
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * List form of initializeHolderCert: the HolderCertDataList returned by
     * doInitializeMultipleHolderCert is serialized with toXML(). Its entry is logged at info,
     * unlike the submission methods above, which log at finest.
     */
    public OperationResult initializeMultipleHolderCert(HolderCertDataList holderCertData, 
                                      ProtocolData protocolData, HolderCertEventConfig eventBitMap) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.initializeMultipleHolderCert <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            HolderCertDataList holderCertResponse = holderCertManagerBzd.doInitializeMultipleHolderCert(holderCertData, protocolData, eventBitMap);
            operationResult.resultado.resultadoOK = true;
            operationResult.resultado.returnValue = holderCertResponse.toXML();
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }
    
    /**
     * Batch variant that calls doInitializeMultipleHolderCertBatch and returns the resulting list
     * as XML. A null reply fails the call through NullPointerException in the same way as
     * initializeMultipleHolderCert.
     */
    public OperationResult initializeMultipleHolderCertBatch(HolderCertDataList holderCertData, ProtocolData protocolData, HolderCertEventConfig eventBitMap) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.initializeMultipleHolderCert <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            HolderCertDataList holderCertResponse = holderCertManagerBzd.doInitializeMultipleHolderCertBatch(holderCertData, protocolData, eventBitMap);
            operationResult.resultado.resultadoOK = true;
            operationResult.resultado.returnValue = holderCertResponse.toXML();
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Hands one HolderCertCertifiedData to doSetHolderCertResult. The argument type differs from
     * the HolderCertData used for submission, so the two operations cannot be mixed up at compile
     * time. Success returns only the flag.
     */
    public OperationResult setHolderCertResult(HolderCertCertifiedData holderCertData,
                                                    ProtocolData protocolData) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.setHolderCertResult <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doSetHolderCertResult(holderCertData, protocolData);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }
    
    /**
     * List form of setHolderCertResult; note that the delegate method it calls is
     * doSetMultipleHolderCert, without "Result" in its name. Success returns only the flag.
     */
    public OperationResult setMultipleHolderCertResult(HolderCertCertifiedDataList holderCertData,
                                                 ProtocolData protocolData) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.setMultipleHolderCertResult <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doSetMultipleHolderCert(holderCertData, protocolData);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }   
    
    /**
     * Batch form that routes the certified list to doSetMultipleHolderCertBatch; the result
     * carries no payload.
     */
    public OperationResult setMultipleHolderCertResultBatch(HolderCertCertifiedDataList holderCertData,
                                                 ProtocolData protocolData) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.setMultipleHolderCertResultBatch <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doSetMultipleHolderCertBatch(holderCertData, protocolData);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }
 
    /**
     * Sends a single HolderCertData with the named finantialORG through
     * doSendHolderCertToFinantialORG. The name is joined into the info log before the call is
     * made, so a null appears there as the text "null". The value is passed on without any check.
     */
    public OperationResult sendHolderCertToFinantialORGEvent(HolderCertData holderCertData, ProtocolData protocolData, String finantialORG) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.sendHolderCertToFinantialORG (Simple) :" + finantialORG);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doSendHolderCertToFinantialORG(holderCertData, protocolData, finantialORG);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }
    
    /**
     * Same method name as the single-item version, told apart only by the static type of the first
     * argument. The list reaches the delegate's overload of doSendHolderCertToFinantialORG that
     * takes a HolderCertDataList.
     */
    public OperationResult sendHolderCertToFinantialORGEvent(HolderCertDataList holderCertData, ProtocolData protocolData, String finantialORG) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.sendHolderCertToFinantialORG (Multiple): " + finantialORG );
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doSendHolderCertToFinantialORG(holderCertData, protocolData, finantialORG);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Batch form that calls doSendHolderCertToFinantialORGBatch with the list and the organisation
     * name, both unchanged.
     */
    public OperationResult sendHolderCertToFinantialORGEventBatch(HolderCertDataList holderCertData, ProtocolData protocolData, String finantialORG) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.sendHolderCertToFinantialORG (Multiple): " + finantialORG);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doSendHolderCertToFinantialORGBatch(holderCertData, protocolData, finantialORG);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }
 
    
    /**
     * The delegate call depends on whether init supplied a SecurityContext. With one, the
     * three-argument holder-cert method receives the context, adminOid and holderCertType. Without
     * one, the payment-type method receives only adminOid and holderCertType. Only
     * BzdConfigException is caught here, so any runtime exception from getBzd(), the cast or the
     * delegate reaches the caller instead of becoming a failed OperationResult.
     */
    public OperationResult generateNewReferenceForHolderCertTypeConfig(String adminOid,
                                                                       String holderCertType) {

        R01FLog.to("p12dt.clientHolderCertAPI").info(" >>>>>>>>>>>>>>>>>>>>>  CLIENT : P12DHolderCertManagerAPI.generateNewReferenceForPaymentTypeConfig ::::::::::::");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            // Overwritten in both branches below; starting from null keeps the variable definitely
            // assigned for the check that follows.
            String reference = null;
            if (securityContext != null) {
                reference = holderCertManagerBzd.doGenerateNewReferenceForHolderCertTypeConfig(securityContext, adminOid,holderCertType);
            } else {
                reference = holderCertManagerBzd.doGenerateNewReferenceForPaymentTypeConfig(adminOid, holderCertType);
            }

            // A null reference is only logged, at finest. The method still reports resultadoOK
            // true with a null returnValue, so callers must test returnValue itself to tell that
            // case apart from a real reference.
            if (reference == null)
                R01FLog.to("p12dt.clientHolderCertAPI").finest(" >>>>>>>>>>>>>>>>>>>>>  CLIENT : P12DHolderCertManagerAPI.getPaymentRequestByNRC :: El Proceso de Generac\u00f3n ha fallado");

            operationResult.resultado.returnValue = reference;
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            // Writes the stack trace to standard error in addition to storing the detailed message
            // in the result.
            e.printStackTrace();
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        }
        return operationResult;
    }    
    
    
    /**
     * Takes no filter and asks doGetPendingHolderCertsByAllFinantialORG for pending single
     * requests across every organisation. The BaseHolderCertQueryResult it returns is serialized
     * into returnValue.
     */
    public OperationResult getPendingHolderCertsByAllFinantialORG() {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingHolderCertsByAllFinantialORG (Simple): ");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingHolderCertsByAllFinantialORG();
            // If the delegate returns null, this call throws NullPointerException and the generic
            // catch reports failure. A true flag from this method therefore means toXML() ran on a
            // real result object.
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Filters by a raw List of organisations that is passed through unchanged. Nothing here checks
     * its element type, nullness or emptiness; an empty list means whatever the delegate makes of
     * it.
     */
    public OperationResult getPendingHolderCertsByFinantialORG(List finantialORGs) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingHolderCertsByFinantialORG (Simple) ");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingHolderCertsByFinantialORG(finantialORGs);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Multiple-request counterpart of getPendingHolderCertsByAllFinantialORG, served by
     * doGetPendingMultipleHolderCertsByAllFinantialORG and returned as XML.
     */
    public OperationResult getPendingMultipleHolderCertsByAllFinantialORG() {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingMultipleHolderCertsByAllFinantialORG (Multiple)");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingMultipleHolderCertsByAllFinantialORG();
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Multiple-request query filtered by organisation. As in the single-request version, the raw
     * List reaches the delegate exactly as given.
     */
    public OperationResult getPendingMultipleHolderCertsByFinantialORG(List finantialORGs) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingMultipleHolderCertsByFinantialORG (Multiple) ");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingMultipleHolderCertsByFinantialORG(finantialORGs);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }


    /**
     * Lists pending single requests for every administration, with no argument to narrow the
     * search. The BaseHolderCertQueryResult reply is returned as XML text.
     */
    public OperationResult getPendingHolderCertsByAllAdmin() {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingHolderCertsByAllAdmin");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingHolderCertsByAllAdmin();
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Administration-filtered query: the raw admins List goes to doGetPendingHolderCertsByAdmin
     * unchanged, and its contents do not appear in the log line.
     */
    public OperationResult getPendingHolderCertsByAdmin(List admins) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingHolderCertsByAdmin ");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingHolderCertsByAdmin(admins);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Multiple-request query across all administrations, served by
     * doGetPendingMultipleHolderCertsByAllAdmin and returned as XML.
     */
    public OperationResult getPendingMultipleHolderCertsByAllAdmin() {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingMultipleHolderCertsByAllAdmin");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingMultipleHolderCertsByAllAdmin();
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Multiple-request query for the given admins List, forwarded unchanged to
     * doGetPendingMultipleHolderCertsByAdmin.
     */
    public OperationResult getPendingMultipleHolderCertsByAdmin(List admins) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingMultipleHolderCertsByAdmin ");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingMultipleHolderCertsByAdmin(admins);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Calls the delegate's GroupBy variant for all administrations. Any grouping is already
     * present in the BaseHolderCertQueryResult when it arrives; this method only serializes it.
     */
    public OperationResult getPendingMultipleHolderCertsGroupByAllAdmin() {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingMultipleHolderCertsGroupByAllAdmin");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingMultipleHolderCertsGroupByAllAdmin();
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * GroupBy variant restricted to the admins List, which reaches the delegate as given.
     */
    public OperationResult getPendingMultipleHolderCertsGroupByAdmin(List admins) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingMultipleHolderCertsGroupByAdmin ");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingMultipleHolderCertsGroupByAdmin(admins);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Narrows pending single requests to one administration and one type; both strings are joined
     * into the info log. For example, admin "A1" and tipo "T" produce a log line ending in ": A1 -
     * T".
     */
    public OperationResult getPendingHolderCertsByHolderCertAdminAndType(String admin, String tipo) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingHolderCertsByHolderCertAdminAndType : " + admin + " - " + tipo);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingHolderCertsByHolderCertAdminAndType(admin , tipo);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Multiple-request version of the administration-and-type query, with the same log format and
     * the same unchecked pass-through of both strings.
     */
    public OperationResult getPendingMultipleHolderCertsByHolderCertAdminAndType(String admin, String tipo) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingMultipleHolderCertsByHolderCertAdminAndType : " + admin + " - " + tipo);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingMultipleHolderCertsByHolderCertAdminAndType(admin , tipo);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Both longs are passed to the delegate unchanged and also written to the log. For example,
     * arguments 600000 and 60000 produce a line ending in "getPendingSimpleHolderCertByTimestamp:
     * 600000 - 60000". Their meaning and units are settled by the delegate, not here.
     */
    public OperationResult getPendingSimpleHolderCertByTimestamp(long timeToCheck, long timeToForward) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingSimpleHolderCertByTimestamp: " + timeToCheck + " - " + timeToForward);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingSimpleHolderCertByTimestamp(timeToCheck , timeToForward);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Same timestamp query for multiple requests, served by
     * doGetPendingMultipleHolderCertByTimestamp.
     */
    public OperationResult getPendingMultipleHolderCertByTimestamp(long timeToCheck, long timeToForward) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingMultipleHolderCertByTimestamp: " + timeToCheck + " - " + timeToForward);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingMultipleHolderCertByTimestamp(timeToCheck , timeToForward);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Timestamp query routed to doGetPendingMultipleBatchHolderCertByTimestamp, which is the batch
     * counterpart of the method above; the reply is again a BaseHolderCertQueryResult serialized
     * to XML.
     */
    public OperationResult getPendingMultipleBatchHolderCertByTimestamp(long timeToCheck, long timeToForward) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getPendingMultipleHolderCertByTimestamp: " + timeToCheck + " - " + timeToForward);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetPendingMultipleBatchHolderCertByTimestamp(timeToCheck , timeToForward);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }
    
    /**
     * The delegate method returns nothing. A true flag means only that no exception was raised;
     * this class cannot say whether any record matched requestId.
     */
    public OperationResult deleteHolderCertByRequestId(String requestId) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.deleteHolderCertByRequestId: "  + requestId);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doDeleteHolderCertByRequestId(requestId);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Deletes by packageId through doDeleteMultipleHolderCertByPackageId. As with deletion by
     * request id, success carries no count or confirmation payload.
     */
    public OperationResult deleteMultipleHolderCertByPackageId(String packageId) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.deleteMultipleHolderCertByPackageId: "  + packageId);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doDeleteMultipleHolderCertByPackageId(packageId);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Returns the package's query result as XML. Its entry is logged at info and includes
     * packageId, which helps match log lines to a caller's package.
     */
    public OperationResult getMultipleHolderCertByPackageId(String packageId) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getMultipleHolderCertByPackageId : " + packageId);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResults = holderCertManagerBzd.doGetMultipleHolderCertByPackageId(packageId);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Unlike the query methods, the reply here is a HolderCertDataList. That is the same type
     * initializeMultipleHolderCert serializes, so callers can parse both with one reader.
     */
    public OperationResult getMultipleHolderCertAditionalData(String packageId) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getMultipleHolderCertAditionalData : " + packageId);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            HolderCertDataList queryResults = holderCertManagerBzd.doGetMultipleHolderCertAditionalData(packageId);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }
 
    /**
     * Returns the ProtocolData stored for a package as XML. This is the same type callers pass
     * into the submission methods, so it can be parsed and reused as protocol input.
     */
    public OperationResult getMultipleHolderCertProtocolData(String packageId) {
        R01FLog.to("p12dt.clientHolderCertAPI").info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.getMultipleHolderCertProtocolData : " + packageId);
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            ProtocolData queryResults = holderCertManagerBzd.doGetMultipleHolderCertProtocolData(packageId);
            operationResult.resultado.returnValue = queryResults.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Forwards one request by id through doForwardSimpleHolderCert. The entry is logged at finest
     * and, unlike the delete and lookup methods, the id is not part of the log text.
     */
    public OperationResult forwardSimpleHolderCert(String holderCertId) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.forwardSimpleHolderCert <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doForwardSimpleHolderCert(holderCertId);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Forwards a whole package with no organisation argument by calling the one-argument
     * doForwardMultipleHolderCert.
     */
    public OperationResult forwardMultipleHolderCert(String packageId) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.forwardMultipleHolderCert <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doForwardMultipleHolderCert(packageId);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Same name as the one-argument forward, but finantialOrgId also reaches the delegate, which
     * picks the two-argument doForwardMultipleHolderCert.
     */
    public OperationResult forwardMultipleHolderCert(String packageId, String finantialOrgId) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.forwardMultipleHolderCert <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            holderCertManagerBzd.doForwardMultipleHolderCert(packageId, finantialOrgId);
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }
    
    /**
     * Fetches details for one request through doGetHolderCertInfo and returns the
     * BaseHolderCertQueryResult as XML. A null reply fails the call through the
     * NullPointerException described for the query methods.
     */
    public OperationResult getHolderCertInfo(String holderCertId) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.doGetHolderCertInfo <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResult = holderCertManagerBzd.doGetHolderCertInfo(holderCertId);
            operationResult.resultado.returnValue = queryResult.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }

    /**
     * Package lookup that needs both packageId and finantialOrgId; both strings reach
     * doGetMultipleHolderCertInfo unchanged, and the reply comes back as XML in the same way as
     * getHolderCertInfo.
     */
    public OperationResult getMultipleHolderCertInfo(String packageId, String finantialOrgId) {
        R01FLog.to("p12dt.clientHolderCertAPI").finest(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.doGetMultipleHolderCertInfo <<<<<<<<<<<<<<<<<");
        OperationResult operationResult = new OperationResult();
        try {
            P12DHolderCertManagerBzd holderCertManagerBzd = (P12DHolderCertManagerBzd) this.getBzd();
            BaseHolderCertQueryResult queryResult = holderCertManagerBzd.doGetMultipleHolderCertInfo(packageId, finantialOrgId);
            operationResult.resultado.returnValue = queryResult.toXML();
            operationResult.resultado.resultadoOK = true;
        } catch (BzdConfigException e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.getDetailedMessage();
        } catch (Exception e) {
            operationResult.resultado.resultadoOK = false;
            operationResult.resultado.returnValue = e.toString();
        }
        return operationResult;
    }
 
}
