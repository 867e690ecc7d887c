/*
 * Declares the holder certificate operations that P12DHolderCertManagerAPI hands to its delegate.
 * A request comes alone as HolderCertData or in a package as HolderCertDataList, the package
 * either as objects or as Base64Content; the Batch forms keep their packages apart from the plain
 * multiple ones, and the forms with HolderCertEventConfig add event settings. After registration,
 * results are set with the doSet methods, requests are sent or forwarded to a financial
 * organization, and the doGetPending queries find what is still pending by organization, admin,
 * type or time; single requests and packages are read, described and deleted by id.
 */
package p12d.exe.pasarelapagos.services.holdercert;

import java.util.List;

import p12f.exe.holdercert.objects.config.query.BaseHolderCertQueryResult;
import p12f.exe.pasarelapagos.objects.Base64Content;
import p12f.exe.pasarelapagos.objects.HolderCertCertifiedData;
import p12f.exe.pasarelapagos.objects.HolderCertCertifiedDataList;
import p12f.exe.pasarelapagos.objects.HolderCertData;
import p12f.exe.pasarelapagos.objects.HolderCertDataList;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.objects.config.HolderCertEventConfig;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;

/**
 * Business delegate of P12DHolderCertManagerAPI: holder certificate requests, alone or in packages,
 * their results, their sending to financial organizations and the queries on the pending ones.
 */
public interface P12DHolderCertManagerBzd {

    void doHolderCert(HolderCertData holderCertData, ProtocolData protocolData);

    void doHolderCert(HolderCertData holderCertData, ProtocolData protocolData, HolderCertEventConfig eventBitMap);

    void doMultipleHolderCert(HolderCertDataList holderCertData, ProtocolData protocolData);

    void doMultipleHolderCert(HolderCertDataList holderCertData, ProtocolData protocolData, HolderCertEventConfig eventBitMap);

    /**
     * In the tests the zipped form is the Base64 text of a zip whose one entry holds the list's
     * XML.
     */
    void doMultipleHolderCert(Base64Content holderCertDataListZipped, ProtocolData protocolData);

    void doMultipleHolderCert(Base64Content holderCertDataListZipped, ProtocolData protocolData, HolderCertEventConfig eventBitMap);

    void doMultipleHolderCertBatch(HolderCertDataList holderCertData, ProtocolData protocolData);

    void doMultipleHolderCertBatch(HolderCertDataList holderCertData, ProtocolData protocolData, HolderCertEventConfig eventBitMap);

    void doMultipleHolderCertBatch(Base64Content holderCertDataListZipped, ProtocolData protocolData);

    void doMultipleHolderCertBatch(Base64Content holderCertDataListZipped, ProtocolData protocolData, HolderCertEventConfig eventBitMap);

    /**
     * Unlike doHolderCert, the initialize forms return the registered data; the tests expect a
     * missing package id to be filled with one starting PK and a missing request id with one
     * starting HC, while given ids are kept.
     */
    HolderCertData doInitializeHolderCert(HolderCertData holderCertData, ProtocolData protocolData, HolderCertEventConfig eventBitMap);

    HolderCertDataList doInitializeMultipleHolderCert(HolderCertDataList holderCertData, ProtocolData protocolData, HolderCertEventConfig eventBitMap);

    HolderCertDataList doInitializeMultipleHolderCertBatch(HolderCertDataList holderCertData, ProtocolData protocolData, HolderCertEventConfig eventBitMap);

    /**
     * The tests expect a set result to take the request out of the pending queries, and a result
     * for an unknown id to come back as a failed OperationResult at the API.
     */
    void doSetHolderCertResult(HolderCertCertifiedData holderCertData, ProtocolData protocolData);

    void doSetMultipleHolderCert(HolderCertCertifiedDataList holderCertData, ProtocolData protocolData);

    void doSetMultipleHolderCertBatch(HolderCertCertifiedDataList holderCertData, ProtocolData protocolData);

    /**
     * The tests send requests and packages with no id and then read the id from the same object,
     * so sending fills it in on the data passed here.
     */
    void doSendHolderCertToFinantialORG(HolderCertData holderCertData, ProtocolData protocolData, String finantialORG);

    void doSendHolderCertToFinantialORG(HolderCertDataList holderCertData, ProtocolData protocolData, String finantialORG);

    void doSendHolderCertToFinantialORGBatch(HolderCertDataList holderCertData, ProtocolData protocolData, String finantialORG);

    /**
     * The tests expect references made of admin, type and a six-digit counter joined by hyphens,
     * for example NADM-T-000007 then NADM-T-000008 for the same pair.
     */
    String doGenerateNewReferenceForHolderCertTypeConfig(SecurityContext ctx, String adminOid, String holderCertType);

    String doGenerateNewReferenceForPaymentTypeConfig(String adminOid, String holderCertType);

    /**
     * The tests expect requests registered without a finantialORG to be left out of the
     * by-organization queries.
     */
    BaseHolderCertQueryResult doGetPendingHolderCertsByAllFinantialORG();

    BaseHolderCertQueryResult doGetPendingHolderCertsByFinantialORG(List finantialORGs);

    BaseHolderCertQueryResult doGetPendingMultipleHolderCertsByAllFinantialORG();

    BaseHolderCertQueryResult doGetPendingMultipleHolderCertsByFinantialORG(List finantialORGs);

    BaseHolderCertQueryResult doGetPendingHolderCertsByAllAdmin();

    BaseHolderCertQueryResult doGetPendingHolderCertsByAdmin(List admins);

    BaseHolderCertQueryResult doGetPendingMultipleHolderCertsByAllAdmin();

    BaseHolderCertQueryResult doGetPendingMultipleHolderCertsByAdmin(List admins);

    /**
     * The group forms give one result per admin; in the tests two admins give two results, each
     * holding that admin's packages.
     */
    BaseHolderCertQueryResult doGetPendingMultipleHolderCertsGroupByAllAdmin();

    BaseHolderCertQueryResult doGetPendingMultipleHolderCertsGroupByAdmin(List admins);

    BaseHolderCertQueryResult doGetPendingHolderCertsByHolderCertAdminAndType(String admin, String tipo);

    BaseHolderCertQueryResult doGetPendingMultipleHolderCertsByHolderCertAdminAndType(String admin, String tipo);

    /**
     * In the tests a request made just before timeToCheck is listed with timeToForward 0 but not
     * with 3600000, and the plain multiple and the batch forms list disjoint sets of packages.
     */
    BaseHolderCertQueryResult doGetPendingSimpleHolderCertByTimestamp(long timeToCheck, long timeToForward);

    BaseHolderCertQueryResult doGetPendingMultipleHolderCertByTimestamp(long timeToCheck, long timeToForward);

    BaseHolderCertQueryResult doGetPendingMultipleBatchHolderCertByTimestamp(long timeToCheck, long timeToForward);

    /**
     * Deleting one request of a package leaves its other requests; once the package is deleted the
     * tests expect reading it by packageId to fail.
     */
    void doDeleteHolderCertByRequestId(String requestId);

    void doDeleteMultipleHolderCertByPackageId(String packageId);

    BaseHolderCertQueryResult doGetMultipleHolderCertByPackageId(String packageId);

    HolderCertDataList doGetMultipleHolderCertAditionalData(String packageId);

    ProtocolData doGetMultipleHolderCertProtocolData(String packageId);

    void doForwardSimpleHolderCert(String holderCertId);

    void doForwardMultipleHolderCert(String packageId);

    /**
     * The tests expect forwarding with finantialOrgId to list the package under that organization
     * afterwards.
     */
    void doForwardMultipleHolderCert(String packageId, String finantialOrgId);

    BaseHolderCertQueryResult doGetHolderCertInfo(String holderCertId);

    /**
     * Gives only the package's requests that were sent to finantialOrgId.
     */
    BaseHolderCertQueryResult doGetMultipleHolderCertInfo(String packageId, String finantialOrgId);
}
