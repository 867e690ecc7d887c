/*
 * Exercises P12DHolderCertManagerAPI end to end: requests and packages are registered in plain,
 * zipped, batch and event forms, then found through the pending queries, initialized, given
 * results, sent and forwarded, numbered by reference sequence, read and deleted. Every API call
 * answers with an OperationResult whose resultado carries resultadoOK and a returnValue, either a
 * message or the XML of a result object read back with getObject. Each test uses its own ids and
 * admin names, and queries spanning all admins or organizations are checked with contains rather
 * than equality.
 */
package p12d.exe.pasarelapagos.services.holdercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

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

public class P12DHolderCertManagerAPITest {

    private final P12DHolderCertManagerAPI api = P12DHolderCertManagerAPI.getInstance("holderCert");
    /**
     * An empty ProtocolData is enough for registering; only the read-and-delete test fills
     * numeroRegistro to read it back.
     */
    private final ProtocolData protocolo = new ProtocolData();

    /**
     * A null id or finantialORG is allowed: the id is then assigned when sending, and a request
     * without organization stays out of the by-organization queries.
     */
    private static HolderCertData solicitud(final String id, final String admin, final String tipo, final String org) {
        HolderCertData holderCertData = new HolderCertData();
        holderCertData.id = id;
        holderCertData.admin = admin;
        holderCertData.tipo = tipo;
        holderCertData.finantialORG = org;
        return holderCertData;
    }

    /**
     * A null packageId is filled in by the API, as the PK prefix check in
     * initializeReturnsTheRegisteredData shows.
     */
    private static HolderCertDataList paquete(final String packageId, final HolderCertData... solicitudes) {
        HolderCertDataList lista = new HolderCertDataList();
        lista.packageId = packageId;
        lista.holderCerts.addAll(Arrays.asList(solicitudes));
        return lista;
    }

    /**
     * Builds the zipped form the Base64Content overloads take: one entry with the list's XML in
     * UTF-8, zipped, then Base64 encoded. The try block closes the zip stream, which writes the
     * zip's closing records before the bytes are read.
     */
    private static Base64Content zip(final HolderCertDataList lista) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("holderCerts.xml"));
            zip.write(lista.toXML().getBytes("UTF-8"));
        }
        Base64Content content = new Base64Content();
        content.content = Base64.getEncoder().encodeToString(bytes.toByteArray());
        return content;
    }

    private static void ok(final OperationResult result) {
        // returnValue is the assertion message, so a failure shows what the API reported.
        assertTrue(result.resultado.returnValue, result.resultado.resultadoOK);
    }

    /** The request ids that a query's XML holds, inside packages too. */
    private static List<String> ids(final OperationResult result) throws Exception {
        ok(result);
        List<String> ids = new ArrayList<String>();
        // results mixes single requests and whole packages; a package is flattened into its
        // requests' ids in order, so a package with Q-M1 and Q-B1 followed by a single Q-S1 gives
        // [Q-M1, Q-B1, Q-S1].
        for (Object item : ((BaseHolderCertQueryResult) BaseHolderCertQueryResult.getObject(result.resultado.returnValue)).results) {
            List solicitudes = item instanceof HolderCertDataList ? ((HolderCertDataList) item).holderCerts : Collections.singletonList(item);
            for (Object holderCertData : solicitudes) ids.add(((HolderCertData) holderCertData).id);
        }
        return ids;
    }

    private static List<String> lista(final String... valores) {
        return Arrays.asList(valores);
    }

    @Test
    public void registeredRequestsAndPackagesAreFoundAmongThePendingOnes() throws Exception {
        // Six registrations, one per form: single with and without event config, package as list
        // or zip, batch package as list or zip.
        ok(api.holderCert(solicitud("Q-S1", "QADM", "T1", "QORG"), protocolo));
        ok(api.holderCert(solicitud("Q-S2", "QADM", "T2", null), protocolo, new HolderCertEventConfig()));
        ok(api.multipleHolderCert(paquete("Q-P1", solicitud("Q-M1", "QADM", "T1", "QORG")), protocolo));
        ok(api.multipleHolderCert(zip(paquete("Q-P2", solicitud("Q-M2", "QADM2", "T1", "QORG2"))), protocolo));
        ok(api.multipleHolderCertBatch(paquete("Q-P3", solicitud("Q-B1", "QADM", "T1", "QORG")), protocolo));
        ok(api.multipleHolderCertBatch(zip(paquete("Q-P4", solicitud("Q-B2", "QADM2", "T2", "QORG"))), protocolo, new HolderCertEventConfig()));

        // Q-S2 has no organization, so the all-organizations query lists Q-S1 but not Q-S2.
        assertTrue(ids(api.getPendingHolderCertsByAllFinantialORG()).contains("Q-S1"));
        assertFalse(ids(api.getPendingHolderCertsByAllFinantialORG()).contains("Q-S2"));
        assertEquals(lista("Q-S1"), ids(api.getPendingHolderCertsByFinantialORG(lista("QORG"))));
        assertTrue(ids(api.getPendingMultipleHolderCertsByAllFinantialORG()).containsAll(lista("Q-M1", "Q-M2", "Q-B1", "Q-B2")));
        assertEquals(lista("Q-M2"), ids(api.getPendingMultipleHolderCertsByFinantialORG(lista("QORG2"))));

        assertTrue(ids(api.getPendingHolderCertsByAllAdmin()).containsAll(lista("Q-S1", "Q-S2")));
        // Per-admin queries keep registration order; QADM2 owns the package Q-P2 and the batch
        // package Q-P4, so the multiple query covers batch packages too.
        assertEquals(lista("Q-S1", "Q-S2"), ids(api.getPendingHolderCertsByAdmin(lista("QADM"))));
        assertTrue(ids(api.getPendingMultipleHolderCertsByAllAdmin()).containsAll(lista("Q-M1", "Q-M2")));
        assertEquals(lista("Q-M2", "Q-B2"), ids(api.getPendingMultipleHolderCertsByAdmin(lista("QADM2"))));

        // Grouping by admin gives one result per admin, two here, with QADM's Q-M1 and Q-B1 first,
        // then QADM2's.
        OperationResult grouped = api.getPendingMultipleHolderCertsGroupByAdmin(lista("QADM", "QADM2"));
        assertEquals(lista("Q-M1", "Q-B1", "Q-M2", "Q-B2"), ids(grouped));
        assertEquals(2, ((BaseHolderCertQueryResult) BaseHolderCertQueryResult.getObject(grouped.resultado.returnValue)).results.size());
        assertTrue(ids(api.getPendingMultipleHolderCertsGroupByAllAdmin()).containsAll(lista("Q-M1", "Q-B2")));

        // Admin QADM with type T1 drops Q-S2 (type T2) from the single query and keeps Q-M1 and
        // Q-B1 among the packages.
        assertEquals(lista("Q-S1"), ids(api.getPendingHolderCertsByHolderCertAdminAndType("QADM", "T1")));
        assertEquals(lista("Q-M1", "Q-B1"), ids(api.getPendingMultipleHolderCertsByHolderCertAdminAndType("QADM", "T1")));

        // With timeToForward 0 the requests made before now are listed, while with 3600000 ms the
        // just-made Q-S1 is not; the plain and batch timestamp queries split the packages, Q-M1
        // and Q-M2 in one, Q-B1 and Q-B2 in the other.
        long now = System.currentTimeMillis();
        assertTrue(ids(api.getPendingSimpleHolderCertByTimestamp(now, 0)).containsAll(lista("Q-S1", "Q-S2")));
        assertFalse(ids(api.getPendingSimpleHolderCertByTimestamp(now, 3600000)).contains("Q-S1"));
        List<String> noBatch = ids(api.getPendingMultipleHolderCertByTimestamp(now, 0));
        assertTrue(noBatch.containsAll(lista("Q-M1", "Q-M2")));
        assertFalse(noBatch.contains("Q-B1"));
        List<String> batch = ids(api.getPendingMultipleBatchHolderCertByTimestamp(now, 0));
        assertTrue(batch.containsAll(lista("Q-B1", "Q-B2")));
        assertFalse(batch.contains("Q-M1"));
    }

    @Test
    public void initializeReturnsTheRegisteredData() throws Exception {
        // A null eventBitMap is accepted, and returnValue is the registered HolderCertData as XML.
        OperationResult simple = api.initializeHolderCert(solicitud("I-S1", "IADM", "T", null), protocolo, null);
        ok(simple);
        assertEquals("I-S1", ((HolderCertData) HolderCertData.getObject(simple.resultado.returnValue)).id);

        // Neither the package nor its second request has an id: the API fills them with PK and HC
        // prefixes and keeps the given I-M1.
        OperationResult multiple = api.initializeMultipleHolderCert(paquete(null, solicitud("I-M1", "IADM", "T", null), solicitud(null, "IADM", "T", null)), protocolo, null);
        ok(multiple);
        HolderCertDataList registrada = (HolderCertDataList) HolderCertDataList.getObject(multiple.resultado.returnValue);
        assertTrue(registrada.packageId.startsWith("PK"));
        assertEquals("I-M1", ((HolderCertData) registrada.holderCerts.get(0)).id);
        assertTrue(((HolderCertData) registrada.holderCerts.get(1)).id.startsWith("HC"));

        // The batch form's returnValue is only checked as text here, and its request also turns up
        // among pending batch packages.
        OperationResult batch = api.initializeMultipleHolderCertBatch(paquete("I-P2", solicitud("I-B1", "IADM", "T", null)), protocolo, null);
        ok(batch);
        assertTrue(batch.resultado.returnValue.contains("I-B1"));
        assertTrue(ids(api.getPendingMultipleBatchHolderCertByTimestamp(System.currentTimeMillis(), 0)).contains("I-B1"));
    }

    /**
     * A positive certification result for the request with this id.
     */
    private static HolderCertCertifiedData certificado(final String id) {
        HolderCertCertifiedData certifiedData = new HolderCertCertifiedData();
        certifiedData.id = id;
        certifiedData.certificado = true;
        return certifiedData;
    }

    @Test
    public void aResultTakesTheRequestOutOfThePendingOnes() throws Exception {
        ok(api.holderCert(solicitud("R-S1", "RADM", "T", null), protocolo));
        ok(api.multipleHolderCert(paquete("R-P1", solicitud("R-M1", "RADM", "T", null), solicitud("R-M2", "RADM", "T", null)), protocolo));
        ok(api.multipleHolderCertBatch(paquete("R-P2", solicitud("R-B1", "RADM", "T", null)), protocolo));

        // Results go to the single request, to one of the two requests in R-P1 and to the batch
        // request. The same list is reused: set(0, ...) replaces R-M1 with R-B1, so the second
        // call reports only R-B1.
        ok(api.setHolderCertResult(certificado("R-S1"), protocolo));
        HolderCertCertifiedDataList lista = new HolderCertCertifiedDataList();
        lista.certifiedData.add(certificado("R-M1"));
        ok(api.setMultipleHolderCertResult(lista, protocolo));
        lista.certifiedData.set(0, certificado("R-B1"));
        ok(api.setMultipleHolderCertResultBatch(lista, protocolo));

        // Only R-M2 stays pending for RADM, and a result for the unknown id R-NONE fails.
        assertTrue(ids(api.getPendingHolderCertsByAdmin(lista("RADM"))).isEmpty());
        assertEquals(lista("R-M2"), ids(api.getPendingMultipleHolderCertsByAdmin(lista("RADM"))));
        assertFalse(api.setHolderCertResult(certificado("R-NONE"), protocolo).resultado.resultadoOK);
    }

    @Test
    public void sendingAndForwardingSetTheOrgAndTheTime() throws Exception {
        // The request starts with no id; sending it to SORG1 assigns one on this object, which the
        // query then expects.
        HolderCertData simple = solicitud(null, "SADM", "T", null);
        ok(api.sendHolderCertToFinantialORGEvent(simple, protocolo, "SORG1"));
        assertEquals(lista(simple.id), ids(api.getPendingHolderCertsByFinantialORG(lista("SORG1"))));

        HolderCertDataList multiple = paquete(null, solicitud("S-M1", "SADM", "T", null));
        ok(api.sendHolderCertToFinantialORGEvent(multiple, protocolo, "SORG1"));
        HolderCertDataList batch = paquete(null, solicitud("S-B1", "SADM", "T", null));
        ok(api.sendHolderCertToFinantialORGEventBatch(batch, protocolo, "SORG1"));
        // A package and a batch package sent to the same organization are both listed by the
        // multiple query, in sending order.
        assertEquals(lista("S-M1", "S-B1"), ids(api.getPendingMultipleHolderCertsByFinantialORG(lista("SORG1"))));

        // Forwarding with an organization moves the package, so it is now listed under SORG2.
        ok(api.forwardMultipleHolderCert(multiple.packageId, "SORG2"));
        assertEquals(lista("S-M1"), ids(api.getPendingMultipleHolderCertsByFinantialORG(lista("SORG2"))));

        // The sleep places both requests at least 10 ms before antes, so they are pending at that
        // time; forwarding without an organization then drops them from the same check.
        Thread.sleep(10);
        long antes = System.currentTimeMillis() - 1;
        assertTrue(ids(api.getPendingSimpleHolderCertByTimestamp(antes, 0)).contains(simple.id));
        assertTrue(ids(api.getPendingMultipleBatchHolderCertByTimestamp(antes, 0)).contains("S-B1"));
        ok(api.forwardSimpleHolderCert(simple.id));
        ok(api.forwardMultipleHolderCert(batch.packageId));
        assertFalse(ids(api.getPendingSimpleHolderCertByTimestamp(antes, 0)).contains(simple.id));
        assertFalse(ids(api.getPendingMultipleBatchHolderCertByTimestamp(antes, 0)).contains("S-B1"));
    }

    @Test
    public void newReferencesFollowOneSequencePerAdminAndType() {
        // The current number is read instead of assumed, so the test does not depend on earlier
        // calls; for example 000007 must be followed by 000008, and after init with a new
        // SecurityContext by 000009, so init does not reset the sequence.
        OperationResult primera = api.generateNewReferenceForHolderCertTypeConfig("NADM", "T");
        ok(primera);
        assertTrue(primera.resultado.returnValue.startsWith("NADM-T-"));
        int numero = Integer.parseInt(primera.resultado.returnValue.substring("NADM-T-".length()));
        assertEquals(String.format("NADM-T-%06d", numero + 1), api.generateNewReferenceForHolderCertTypeConfig("NADM", "T").resultado.returnValue);

        api.init(new SecurityContext());
        assertEquals(String.format("NADM-T-%06d", numero + 2), api.generateNewReferenceForHolderCertTypeConfig("NADM", "T").resultado.returnValue);
    }

    @Test
    public void packagesAndRequestsAreReadAndDeletedById() throws Exception {
        // The numeroRegistro lets the test check that getMultipleHolderCertProtocolData returns
        // the protocol data the package was registered with.
        ProtocolData registro = new ProtocolData();
        registro.numeroRegistro = "REG-42";
        ok(api.multipleHolderCert(paquete("D-P1", solicitud("D-M1", "DADM", "T", "DORG1"), solicitud("D-M2", "DADM", "T", "DORG2")), registro));
        ok(api.holderCert(solicitud("D-S1", "DADM", "T", null), protocolo));

        // The package keeps its requests in order, and asking for its info with DORG2 returns only
        // D-M2.
        assertEquals(lista("D-M1", "D-M2"), ids(api.getMultipleHolderCertByPackageId("D-P1")));
        OperationResult aditional = api.getMultipleHolderCertAditionalData("D-P1");
        ok(aditional);
        assertEquals("D-P1", ((HolderCertDataList) HolderCertDataList.getObject(aditional.resultado.returnValue)).packageId);
        OperationResult protocol = api.getMultipleHolderCertProtocolData("D-P1");
        ok(protocol);
        assertEquals("REG-42", ((ProtocolData) ProtocolData.getObject(protocol.resultado.returnValue)).numeroRegistro);
        assertEquals(lista("D-S1"), ids(api.getHolderCertInfo("D-S1")));
        assertEquals(lista("D-M2"), ids(api.getMultipleHolderCertInfo("D-P1", "DORG2")));

        // Deleting D-M1 by request id leaves D-M2 in its package; once the package and D-S1 are
        // deleted, reading either fails, the package's failure text naming D-P1.
        ok(api.deleteHolderCertByRequestId("D-M1"));
        assertEquals(lista("D-M2"), ids(api.getMultipleHolderCertByPackageId("D-P1")));
        ok(api.deleteHolderCertByRequestId("D-S1"));
        ok(api.deleteMultipleHolderCertByPackageId("D-P1"));

        OperationResult unknown = api.getMultipleHolderCertByPackageId("D-P1");
        assertFalse(unknown.resultado.resultadoOK);
        assertTrue(unknown.resultado.returnValue.contains("D-P1"));
        assertFalse(api.getHolderCertInfo("D-S1").resultado.resultadoOK);
    }
}
