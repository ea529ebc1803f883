/*
 * Composite constructor for nodes in series. Its operating periods mirror its most lagging child
 * through Maquina. It answers a restricting node's stop with the same three steps as Equipo: cut
 * back to the stop start, add an equal delay, then replay the cut part. For example, with this
 * cursor at 60 and the restricting node at 55 after a 15 stop, delta is 20: the cursor goes to 40,
 * then to 55 after the delay, and to 75 after the reserve.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSTupleType;

import java.util.List;

public class Serie extends Maquina {

    public Serie(POSTreeNode node, List<TDetencionProgramada> detProg) {
        super(node, detProg);
    }

    @Override
    public void simularTDetencion(POSTreeNode nodoRestrictivo) {
        // The order is required: the cut fixes where the delay starts, and the reserve must be
        // appended last so it follows the delay.
        generarReserva(nodoRestrictivo);
        agregrarDDL(nodoRestrictivo);
        agregarReserva();
    }

    public void generarReserva(POSTreeNode nodoRestrictivo) {
        Constructor constructor = this;
        Constructor constructorRestrictivo = nodoRestrictivo.getConstructor();

        IDuracion ttr = constructorRestrictivo.obtenerUltimaDuracion();
        // The stop start is inferred as the restricting cursor minus its last duration, so that
        // duration must be the stop just added.
        double delta = constructor.obtenerTSActual() -
                (constructorRestrictivo.obtenerTSActual() - ttr.getValor());

        System.out.println("\tCalculando delta [" + constructor.obtenerTSActual() + "] - "
                + "([" + constructorRestrictivo.obtenerTSActual() + "] - [" + ttr.getValor() + "])");
        // Se descuenta delta de la ultima duracion
        constructor.modificarUltimaDuracion(delta);

        TFuncionamiento tbfReserva = new TFuncionamiento(constructor.obtenerUltimaDuracion().getTipo());
        tbfReserva.setValor(delta);
        constructor.guardarReserva(tbfReserva);

        if (tbfReserva.getValor() < 0) {
            System.out.println();
        }

        System.out.println("\tActual: [" + this.getNode().getName() + "] TSActual[" + constructor.obtenerTSActual()
                + "]  TSActual_R[" + constructorRestrictivo.obtenerTSActual() + "]TTR_R["
                + ttr.getValor() + "]Generando Reserva [" + tbfReserva.getValor() + "]");
    }

    /**
     * The delay matches the restricting stop's length. If the restricting node holds a reserve, an
     * MP stop of that length replaces this node's saved reserve before the delay is added.
     */
    public void agregrarDDL(POSTreeNode nodoRestrictivo) {
        Constructor constructor = this;
        Constructor constructorRestrictivo = nodoRestrictivo.getConstructor();

        double valorDDL = constructorRestrictivo.obtenerUltimaDuracion().getValor();
        TAtraso ddl = new TAtraso();
        ddl.setValor(valorDDL);
        if (constructorRestrictivo.obtenerReserva() != null) {
            TDetencion reserva = new TDetencion(POSTupleType.MP);
            double valorTTR = constructorRestrictivo.obtenerReserva().getValor();
            reserva.setValor(valorTTR);
            constructor.guardarReserva(reserva);
        }
        constructor.agregarDuracion(ddl);

        System.out.println("\tActual: [" + this.getNode().getName() + "] Agregando DDL [" + ddl.getValor() + "]");
    }

    /**
     * Does nothing when there is no reserve. Otherwise, agregarDuracion appends the reserve at the
     * cursor and then clears it, because the added duration equals the stored reserve.
     */
    public void agregarReserva() {
        Constructor constructor = this;
        IDuracion reserva = constructor.obtenerReserva();
        if (reserva != null) {
            constructor.agregarDuracion(reserva);
            System.out.println("\tActual: [" + this.getNode().getName() + "] Agregando Reserva [" + reserva.getValor() + "]");
        }
    }
}
