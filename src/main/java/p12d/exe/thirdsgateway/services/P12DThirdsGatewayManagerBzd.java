/*
 * Declares the reads, writes and deletes behind P12DThirdsGatewayManagerAPI, each on the thirds
 * registry described by a ThirdsRegistryConfiguration and each answered with a
 * ThirdsRegistryOperationResult. Reads and deletes pick the third by ThirdData, while writes take
 * a RegistryItem, in one form under a given variableId.
 */
package p12d.exe.thirdsgateway.services;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.thirdsgateway.objects.RegistryItem;
import p12f.exe.thirdsgateway.objects.ThirdData;
import p12f.exe.thirdsgateway.objects.ThirdsRegistryOperationResult;
import p12f.exe.thirdsgateway.objects.config.ThirdsRegistryConfiguration;

/**
 * Business delegate of P12DThirdsGatewayManagerAPI: reads, stores and deletes a third's items in a
 * thirds registry.
 */
public interface P12DThirdsGatewayManagerBzd {

	ThirdsRegistryOperationResult doGetFromThirdsRecord(SecurityContext ctx, ThirdsRegistryConfiguration registroTerceros, ThirdData thirdData);

	ThirdsRegistryOperationResult doPutInThirdsRecord(SecurityContext ctx, ThirdsRegistryConfiguration registroTerceros, RegistryItem registro);

	ThirdsRegistryOperationResult doPutInThirdsRecord(SecurityContext ctx, ThirdsRegistryConfiguration registroTerceros, String variableId, RegistryItem registro);

	ThirdsRegistryOperationResult doDeleteFromThirdsRecord(SecurityContext ctx, ThirdsRegistryConfiguration registroTerceros, ThirdData thirdData);
}
