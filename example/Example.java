import java.util.Iterator;

import p12d.exe.backend.internal.services.sipca.P12DInternalSIPCAManager;
import p12d.exe.generarpago.mobile.helpers.GeneratePaymentHelper;
import p12d.exe.pasarelapagos.services.sipca.P12DSIPCAManager;
import p12d.exe.pasarelapagos.services.stats.P12DStatsManagerAPI;
import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.search.PaymentQuery;
import standin.PaymentGatewayStandIn;

/**
 * The library's example: two payments built from one pagos string are registered, one is paid by
 * the bank (played by the gateway's stand-in) and the other cancelled; then each payment's status
 * and the status statistics are printed.
 */
public class Example {

	public static void main(final String[] args) {
		SecurityContext ctx = new SecurityContext();
		P12DInternalSIPCAManager internal = new P12DInternalSIPCAManager("internalSipca");
		P12DSIPCAManager sipca = new P12DSIPCAManager("sipca");
		P12DStatsManagerAPI stats = new P12DStatsManagerAPI("stats");

		PaymentRequestData pagos = GeneratePaymentHelper.generatePaymentRequestData("E1$502$R1$20261231$000150#E2$100$R2$ID2$000075");
		Iterator it = pagos.peticionesPago.values().iterator();
		PeticionPago pagado = (PeticionPago) it.next();
		PeticionPago anulado = (PeticionPago) it.next();
		internal.createRegistry(ctx, pagado);
		internal.createRegistry(ctx, anulado);

		PaymentGatewayStandIn.pay(pagado.id, "BANCO1", "TARJETA");
		OperationResult cancel = sipca.cancelPayment(ctx, anulado.id);
		System.out.println("cancel " + anulado.id + ": " + cancel.resultado.resultadoOK);

		System.out.println(pagado.id + ": " + internal.getStatus(ctx, pagado.id));
		System.out.println(anulado.id + ": " + internal.getStatus(ctx, anulado.id));
		System.out.println("status stats: " + stats.getPaymentStatusStats(new PaymentQuery()));
	}
}
