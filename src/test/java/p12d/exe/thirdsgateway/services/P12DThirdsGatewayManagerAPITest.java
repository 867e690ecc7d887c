/*
 * Stores, reads and deletes a third party's items in the thirds registry through the gateway API,
 * checking each step by unmarshalling the XML that the API returns in resultado.returnValue into a
 * ThirdsRegistryOperationResult. Items are expected to be kept per registry configuration id, so
 * what goes under REG1 is absent from REG2.
 */
package p12d.exe.thirdsgateway.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.thirdsgateway.objects.RegistryItem;
import p12f.exe.thirdsgateway.objects.ThirdData;
import p12f.exe.thirdsgateway.objects.ThirdsRegistryOperationResult;
import p12f.exe.thirdsgateway.objects.config.ThirdsRegistryConfiguration;

public class P12DThirdsGatewayManagerAPITest {

	private final SecurityContext ctx = new SecurityContext();
	private final P12DThirdsGatewayManagerAPI api = P12DThirdsGatewayManagerAPI.getInstance("thirdsGateway");

	private static ThirdsRegistryConfiguration registro(final String id) {
		ThirdsRegistryConfiguration registro = new ThirdsRegistryConfiguration();
		registro.id = id;
		return registro;
	}

	/**
	 * Every item belongs to third T1, the same id as the ThirdData used for reads and deletes.
	 */
	private static RegistryItem item(final String variableId, final String valor) {
		RegistryItem item = new RegistryItem();
		item.thirdId = "T1";
		item.variableId = variableId;
		item.valor = valor;
		return item;
	}

	/**
	 * Fails the test unless the call succeeded, then reads the item list out of the returned XML.
	 */
	private static ThirdsRegistryOperationResult items(final OperationResult result) throws Exception {
		assertTrue(result.resultado.resultadoOK);
		return (ThirdsRegistryOperationResult) ThirdsRegistryOperationResult.getObject(result.resultado.returnValue);
	}

	@Test
	public void putGetAndDeleteAThirdsItemsPerRegistry() throws Exception {
		ThirdData tercero = new ThirdData();
		tercero.id = "T1";

		assertEquals(1, items(api.putInThirdsRecord(ctx, registro("REG1"), item("NOMBRE", "Ana"))).items.size());
		// This overload takes the variable id apart from the item: the item has a null variableId,
		// yet the stored one must carry NIF, and the list grows to two.
		assertEquals(2, items(api.putInThirdsRecord(ctx, registro("REG1"), "NIF", item(null, "123"))).items.size());

		ThirdsRegistryOperationResult stored = items(api.getFromThirdsRecord(ctx, registro("REG1"), tercero));
		assertEquals(2, stored.items.size());
		// Items come back in the order they were put, so the NIF item is second.
		assertEquals("NIF", ((RegistryItem) stored.items.get(1)).variableId);
		assertEquals("123", ((RegistryItem) stored.items.get(1)).valor);
		assertTrue(items(api.getFromThirdsRecord(ctx, registro("REG2"), tercero)).items.isEmpty());

		// Delete returns the two items it removed, and a read afterwards finds none.
		assertEquals(2, items(api.deleteFromThirdsRecord(ctx, registro("REG1"), tercero)).items.size());
		assertTrue(items(api.getFromThirdsRecord(ctx, registro("REG1"), tercero)).items.isEmpty());
	}
}
