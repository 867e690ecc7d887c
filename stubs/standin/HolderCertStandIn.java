/*
 * Stand-in for the payment gateway server (which can't be had here) behind P12DHolderCertManagerBzd:
 * in production it passes holder certificate requests to the financial organizations. Here the
 * requests are kept in memory, alone (simple) or in packages with their ProtocolData, and every
 * query is answered from them. A request is pending while its certificado is null.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.ZipInputStream;

import com.ejie.r01f.xml.marshalling.XOBaseObject;

import p12d.exe.pasarelapagos.services.holdercert.P12DHolderCertManagerBzd;
import p12f.exe.holdercert.objects.config.query.BaseHolderCertQueryResult;
import p12f.exe.pasarelapagos.objects.Base64Content;
import p12f.exe.pasarelapagos.objects.HolderCertCertifiedData;
import p12f.exe.pasarelapagos.objects.HolderCertCertifiedDataList;
import p12f.exe.pasarelapagos.objects.HolderCertData;
import p12f.exe.pasarelapagos.objects.HolderCertDataList;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.objects.config.HolderCertEventConfig;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;

public class HolderCertStandIn
    implements P12DHolderCertManagerBzd {

    /** A registered package. */
    private static class Paquete {
        HolderCertDataList lista;
        ProtocolData protocolData;
        boolean batch;
    }

    private static final Map<String, HolderCertData> SIMPLES = new LinkedHashMap<String, HolderCertData>();
    private static final Map<String, Paquete> PAQUETES = new LinkedHashMap<String, Paquete>();
    private static final Map<String, Integer> REFERENCIAS = new HashMap<String, Integer>();
    private static int ultimoId = 0;

    // ---------------------------------------------------------------- store

    private static synchronized HolderCertData registrar(final HolderCertData holderCertData) {
        if (holderCertData.id == null) holderCertData.id = "HC" + (++ultimoId);
        holderCertData.timestamp = System.currentTimeMillis();
        return holderCertData;
    }

    private static HolderCertData registrarSimple(final HolderCertData holderCertData) {
        SIMPLES.put(registrar(holderCertData).id, holderCertData);
        return holderCertData;
    }

    private static synchronized Paquete registrarPaquete(final HolderCertDataList lista, final ProtocolData protocolData, final boolean batch) {
        if (lista.packageId == null) lista.packageId = "PK" + (++ultimoId);
        for (Object holderCertData : lista.holderCerts) registrar((HolderCertData) holderCertData);
        Paquete paquete = new Paquete();
        paquete.lista = lista;
        paquete.protocolData = protocolData;
        paquete.batch = batch;
        PAQUETES.put(lista.packageId, paquete);
        return paquete;
    }

    /** Base64 of a ZIP whose first entry is a HolderCertDataList's XML. */
    private static HolderCertDataList unzip(final Base64Content zipped) {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(zipped.content)))) {
            zip.getNextEntry();
            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = zip.read(buffer)) > 0; ) xml.write(buffer, 0, n);
            return (HolderCertDataList) XOBaseObject.getObject(xml.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the zipped HolderCertDataList: " + e, e);
        }
    }

    private static HolderCertData solicitud(final String requestId) {
        HolderCertData found = SIMPLES.get(requestId);
        for (Paquete paquete : PAQUETES.values())
            for (Object holderCertData : paquete.lista.holderCerts)
                if (found == null && requestId.equals(((HolderCertData) holderCertData).id)) found = (HolderCertData) holderCertData;
        if (found == null) throw new IllegalArgumentException("Unknown holder cert request " + requestId);
        return found;
    }

    private static Paquete paquete(final String packageId) {
        Paquete paquete = PAQUETES.get(packageId);
        if (paquete == null) throw new IllegalArgumentException("Unknown holder cert package " + packageId);
        return paquete;
    }

    private static void enviar(final HolderCertData holderCertData, final String finantialORG) {
        if (finantialORG != null) holderCertData.finantialORG = finantialORG;
        holderCertData.timestamp = System.currentTimeMillis();
    }

    private static void enviar(final List holderCerts, final String finantialORG) {
        for (Object holderCertData : holderCerts) enviar((HolderCertData) holderCertData, finantialORG);
    }

    // ---------------------------------------------------------------- queries

    private static boolean pendiente(final Object holderCertData) {
        return ((HolderCertData) holderCertData).certificado == null;
    }

    private static BaseHolderCertQueryResult simples(final Predicate<HolderCertData> filtro) {
        BaseHolderCertQueryResult result = new BaseHolderCertQueryResult();
        for (HolderCertData holderCertData : SIMPLES.values())
            if (pendiente(holderCertData) && filtro.test(holderCertData)) result.results.add(holderCertData);
        return result;
    }

    /** One HolderCertDataList per package (of every kind when batch is null) with its pending requests. */
    private static BaseHolderCertQueryResult multiples(final Predicate<HolderCertData> filtro, final Boolean batch) {
        BaseHolderCertQueryResult result = new BaseHolderCertQueryResult();
        for (Paquete paquete : PAQUETES.values()) {
            if (batch != null && paquete.batch != batch.booleanValue()) continue;
            HolderCertDataList pendientes = new HolderCertDataList();
            pendientes.packageId = paquete.lista.packageId;
            for (Object holderCertData : paquete.lista.holderCerts)
                if (pendiente(holderCertData) && filtro.test((HolderCertData) holderCertData)) pendientes.holderCerts.add(holderCertData);
            if (!pendientes.holderCerts.isEmpty()) result.results.add(pendientes);
        }
        return result;
    }

    /** One HolderCertDataList per admin with its pending package requests. */
    private static BaseHolderCertQueryResult agrupados(final Predicate<HolderCertData> filtro) {
        Map<String, HolderCertDataList> porAdmin = new LinkedHashMap<String, HolderCertDataList>();
        for (Object pendientes : multiples(filtro, null).results)
            for (Object holderCertData : ((HolderCertDataList) pendientes).holderCerts) {
                String admin = ((HolderCertData) holderCertData).admin;
                if (!porAdmin.containsKey(admin)) porAdmin.put(admin, new HolderCertDataList());
                porAdmin.get(admin).holderCerts.add(holderCertData);
            }
        BaseHolderCertQueryResult result = new BaseHolderCertQueryResult();
        result.results.addAll(porAdmin.values());
        return result;
    }

    private static Predicate<HolderCertData> conOrg(final List finantialORGs) {
        return d -> finantialORGs == null ? d.finantialORG != null : finantialORGs.contains(d.finantialORG);
    }

    private static Predicate<HolderCertData> conAdmin(final List admins) {
        return d -> admins == null ? d.admin != null : admins.contains(d.admin);
    }

    private static Predicate<HolderCertData> adminYTipo(final String admin, final String tipo) {
        return d -> admin.equals(d.admin) && tipo.equals(d.tipo);
    }

    private static Predicate<HolderCertData> aReenviar(final long timeToCheck, final long timeToForward) {
        return d -> d.timestamp + timeToForward <= timeToCheck;
    }

    // ---------------------------------------------------------------- registration

    public void doHolderCert(final HolderCertData holderCertData, final ProtocolData protocolData) {
        registrarSimple(holderCertData);
    }

    public void doHolderCert(final HolderCertData holderCertData, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
        registrarSimple(holderCertData);
    }

    public void doMultipleHolderCert(final HolderCertDataList holderCertData, final ProtocolData protocolData) {
        registrarPaquete(holderCertData, protocolData, false);
    }

    public void doMultipleHolderCert(final HolderCertDataList holderCertData, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
        registrarPaquete(holderCertData, protocolData, false);
    }

    public void doMultipleHolderCert(final Base64Content holderCertDataListZipped, final ProtocolData protocolData) {
        registrarPaquete(unzip(holderCertDataListZipped), protocolData, false);
    }

    public void doMultipleHolderCert(final Base64Content holderCertDataListZipped, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
        registrarPaquete(unzip(holderCertDataListZipped), protocolData, false);
    }

    public void doMultipleHolderCertBatch(final HolderCertDataList holderCertData, final ProtocolData protocolData) {
        registrarPaquete(holderCertData, protocolData, true);
    }

    public void doMultipleHolderCertBatch(final HolderCertDataList holderCertData, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
        registrarPaquete(holderCertData, protocolData, true);
    }

    public void doMultipleHolderCertBatch(final Base64Content holderCertDataListZipped, final ProtocolData protocolData) {
        registrarPaquete(unzip(holderCertDataListZipped), protocolData, true);
    }

    public void doMultipleHolderCertBatch(final Base64Content holderCertDataListZipped, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
        registrarPaquete(unzip(holderCertDataListZipped), protocolData, true);
    }

    public HolderCertData doInitializeHolderCert(final HolderCertData holderCertData, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
        return registrarSimple(holderCertData);
    }

    public HolderCertDataList doInitializeMultipleHolderCert(final HolderCertDataList holderCertData, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
        return registrarPaquete(holderCertData, protocolData, false).lista;
    }

    public HolderCertDataList doInitializeMultipleHolderCertBatch(final HolderCertDataList holderCertData, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
        return registrarPaquete(holderCertData, protocolData, true).lista;
    }

    // ---------------------------------------------------------------- results, sending and forwarding

    public void doSetHolderCertResult(final HolderCertCertifiedData holderCertData, final ProtocolData protocolData) {
        solicitud(holderCertData.id).certificado = Boolean.valueOf(holderCertData.certificado);
    }

    public void doSetMultipleHolderCert(final HolderCertCertifiedDataList holderCertData, final ProtocolData protocolData) {
        for (Object certifiedData : holderCertData.certifiedData) doSetHolderCertResult((HolderCertCertifiedData) certifiedData, protocolData);
    }

    public void doSetMultipleHolderCertBatch(final HolderCertCertifiedDataList holderCertData, final ProtocolData protocolData) {
        doSetMultipleHolderCert(holderCertData, protocolData);
    }

    public void doSendHolderCertToFinantialORG(final HolderCertData holderCertData, final ProtocolData protocolData, final String finantialORG) {
        enviar(holderCertData.id == null ? registrarSimple(holderCertData) : solicitud(holderCertData.id), finantialORG);
    }

    /** Sends a package, registering it first when it has no id yet. */
    private static void enviarPaquete(final HolderCertDataList lista, final ProtocolData protocolData, final String finantialORG, final boolean batch) {
        Paquete paquete = lista.packageId == null ? registrarPaquete(lista, protocolData, batch) : paquete(lista.packageId);
        enviar(paquete.lista.holderCerts, finantialORG);
    }

    public void doSendHolderCertToFinantialORG(final HolderCertDataList holderCertData, final ProtocolData protocolData, final String finantialORG) {
        enviarPaquete(holderCertData, protocolData, finantialORG, false);
    }

    public void doSendHolderCertToFinantialORGBatch(final HolderCertDataList holderCertData, final ProtocolData protocolData, final String finantialORG) {
        enviarPaquete(holderCertData, protocolData, finantialORG, true);
    }

    public void doForwardSimpleHolderCert(final String holderCertId) {
        enviar(solicitud(holderCertId), null);
    }

    public void doForwardMultipleHolderCert(final String packageId) {
        enviar(paquete(packageId).lista.holderCerts, null);
    }

    public void doForwardMultipleHolderCert(final String packageId, final String finantialOrgId) {
        enviar(paquete(packageId).lista.holderCerts, finantialOrgId);
    }

    // ---------------------------------------------------------------- references

    private static synchronized String nuevaReferencia(final String adminOid, final String holderCertType) {
        String clave = adminOid + "-" + holderCertType;
        Integer ultima = REFERENCIAS.get(clave);
        int numero = ultima == null ? 1 : ultima.intValue() + 1;
        REFERENCIAS.put(clave, Integer.valueOf(numero));
        return String.format("%s-%06d", clave, numero);
    }

    public String doGenerateNewReferenceForHolderCertTypeConfig(final SecurityContext ctx, final String adminOid, final String holderCertType) {
        return nuevaReferencia(adminOid, holderCertType);
    }

    public String doGenerateNewReferenceForPaymentTypeConfig(final String adminOid, final String holderCertType) {
        return nuevaReferencia(adminOid, holderCertType);
    }

    // ---------------------------------------------------------------- pending queries

    public BaseHolderCertQueryResult doGetPendingHolderCertsByAllFinantialORG() { return simples(conOrg(null)); }

    public BaseHolderCertQueryResult doGetPendingHolderCertsByFinantialORG(final List finantialORGs) { return simples(conOrg(finantialORGs)); }

    public BaseHolderCertQueryResult doGetPendingMultipleHolderCertsByAllFinantialORG() { return multiples(conOrg(null), null); }

    public BaseHolderCertQueryResult doGetPendingMultipleHolderCertsByFinantialORG(final List finantialORGs) { return multiples(conOrg(finantialORGs), null); }

    public BaseHolderCertQueryResult doGetPendingHolderCertsByAllAdmin() { return simples(conAdmin(null)); }

    public BaseHolderCertQueryResult doGetPendingHolderCertsByAdmin(final List admins) { return simples(conAdmin(admins)); }

    public BaseHolderCertQueryResult doGetPendingMultipleHolderCertsByAllAdmin() { return multiples(conAdmin(null), null); }

    public BaseHolderCertQueryResult doGetPendingMultipleHolderCertsByAdmin(final List admins) { return multiples(conAdmin(admins), null); }

    public BaseHolderCertQueryResult doGetPendingMultipleHolderCertsGroupByAllAdmin() { return agrupados(conAdmin(null)); }

    public BaseHolderCertQueryResult doGetPendingMultipleHolderCertsGroupByAdmin(final List admins) { return agrupados(conAdmin(admins)); }

    public BaseHolderCertQueryResult doGetPendingHolderCertsByHolderCertAdminAndType(final String admin, final String tipo) { return simples(adminYTipo(admin, tipo)); }

    public BaseHolderCertQueryResult doGetPendingMultipleHolderCertsByHolderCertAdminAndType(final String admin, final String tipo) { return multiples(adminYTipo(admin, tipo), null); }

    public BaseHolderCertQueryResult doGetPendingSimpleHolderCertByTimestamp(final long timeToCheck, final long timeToForward) { return simples(aReenviar(timeToCheck, timeToForward)); }

    public BaseHolderCertQueryResult doGetPendingMultipleHolderCertByTimestamp(final long timeToCheck, final long timeToForward) { return multiples(aReenviar(timeToCheck, timeToForward), Boolean.FALSE); }

    public BaseHolderCertQueryResult doGetPendingMultipleBatchHolderCertByTimestamp(final long timeToCheck, final long timeToForward) { return multiples(aReenviar(timeToCheck, timeToForward), Boolean.TRUE); }

    // ---------------------------------------------------------------- by id

    public void doDeleteHolderCertByRequestId(final String requestId) {
        HolderCertData holderCertData = solicitud(requestId);
        SIMPLES.remove(requestId);
        for (Paquete paquete : PAQUETES.values()) paquete.lista.holderCerts.remove(holderCertData);
    }

    public void doDeleteMultipleHolderCertByPackageId(final String packageId) {
        PAQUETES.remove(paquete(packageId).lista.packageId);
    }

    public BaseHolderCertQueryResult doGetMultipleHolderCertByPackageId(final String packageId) {
        BaseHolderCertQueryResult result = new BaseHolderCertQueryResult();
        result.results.addAll(paquete(packageId).lista.holderCerts);
        return result;
    }

    public HolderCertDataList doGetMultipleHolderCertAditionalData(final String packageId) {
        return paquete(packageId).lista;
    }

    public ProtocolData doGetMultipleHolderCertProtocolData(final String packageId) {
        return paquete(packageId).protocolData;
    }

    public BaseHolderCertQueryResult doGetHolderCertInfo(final String holderCertId) {
        BaseHolderCertQueryResult result = new BaseHolderCertQueryResult();
        result.results.add(solicitud(holderCertId));
        return result;
    }

    public BaseHolderCertQueryResult doGetMultipleHolderCertInfo(final String packageId, final String finantialOrgId) {
        BaseHolderCertQueryResult result = new BaseHolderCertQueryResult();
        for (Object holderCertData : paquete(packageId).lista.holderCerts)
            if (finantialOrgId.equals(((HolderCertData) holderCertData).finantialORG)) result.results.add(holderCertData);
        return result;
    }
}
