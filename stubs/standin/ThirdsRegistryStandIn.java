/*
 * Stand-in for the payment gateway server's thirds registry (which can't be had here) behind
 * P12DThirdsGatewayManagerBzd. It keeps the items in memory, per registry, third and variable.
 */
package standin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import p12d.exe.thirdsgateway.services.P12DThirdsGatewayManagerBzd;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.thirdsgateway.objects.RegistryItem;
import p12f.exe.thirdsgateway.objects.ThirdData;
import p12f.exe.thirdsgateway.objects.ThirdsRegistryOperationResult;
import p12f.exe.thirdsgateway.objects.config.ThirdsRegistryConfiguration;

public class ThirdsRegistryStandIn
  implements P12DThirdsGatewayManagerBzd {

	private static final Map REGISTROS = new HashMap();	// registry id -> third id -> variable id -> RegistryItem

	private static Map items(final ThirdsRegistryConfiguration registroTerceros, final String thirdId) {
		Map terceros = (Map) REGISTROS.get(registroTerceros.id);
		if (terceros == null) REGISTROS.put(registroTerceros.id, terceros = new HashMap());
		Map items = (Map) terceros.get(thirdId);
		if (items == null) terceros.put(thirdId, items = new LinkedHashMap());
		return items;
	}

	private static ThirdsRegistryOperationResult result(final Map items) {
		ThirdsRegistryOperationResult result = new ThirdsRegistryOperationResult();
		result.items.addAll(items.values());
		return result;
	}

	public ThirdsRegistryOperationResult doGetFromThirdsRecord(final SecurityContext ctx, final ThirdsRegistryConfiguration registroTerceros, final ThirdData thirdData) {
		return result(items(registroTerceros, thirdData.id));
	}

	public ThirdsRegistryOperationResult doPutInThirdsRecord(final SecurityContext ctx, final ThirdsRegistryConfiguration registroTerceros, final RegistryItem registro) {
		Map items = items(registroTerceros, registro.thirdId);
		items.put(registro.variableId, registro);
		return result(items);
	}

	public ThirdsRegistryOperationResult doPutInThirdsRecord(final SecurityContext ctx, final ThirdsRegistryConfiguration registroTerceros, final String variableId, final RegistryItem registro) {
		registro.variableId = variableId;
		return doPutInThirdsRecord(ctx, registroTerceros, registro);
	}

	public ThirdsRegistryOperationResult doDeleteFromThirdsRecord(final SecurityContext ctx, final ThirdsRegistryConfiguration registroTerceros, final ThirdData thirdData) {
		ThirdsRegistryOperationResult removed = result(items(registroTerceros, thirdData.id));
		((Map) REGISTROS.get(registroTerceros.id)).remove(thirdData.id);
		return removed;
	}
}
