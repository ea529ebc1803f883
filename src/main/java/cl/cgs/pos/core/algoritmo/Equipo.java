/*
 * Leaf constructor whose operating periods come from the random generator. When a restricting node
 * stops, three steps run in a fixed order. generarReserva cuts this timeline back to where that
 * stop began and saves the cut part as a reserve. agregrarDDL fills the stop with a delay of equal
 * length. agregarReserva then replays the saved part. For example, with this cursor at 80 and a
 * restricting cursor at 70 after a 20 stop, delta is 30: the cursor drops to 50, a 20 delay brings
 * it to 70, and the 30 reserve brings it to 100.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSTupleType;

import java.util.List;

public class Equipo extends Constructor {

    public Equipo(POSTreeNode node, List<TDetencionProgramada> detProg) {
        super(node, detProg);
    }

    @Override
    public void simularTFuncionamiento() {
        IDuracion tbf = Lanzador.simularTFuncionamiento(node);
        agregarDuracion(tbf);
        System.out.println("\tActual: [" + this.getNode().getName() + "] Agregando TBF [" + tbf.getValor() + "]");
    }

    @Override
    public void simularTDetencion(POSTreeNode nodoRestrictivo) {
        // Order matters: the delay must be added after the cut so that it starts where the
        // restricting stop began, and the reserve must be added last.
        generarReserva(nodoRestrictivo);
        agregrarDDL(nodoRestrictivo);
        agregarReserva();
    }

    public void generarReserva(POSTreeNode nodoRestrictivo) {
        Constructor constructor = this;
        Constructor constructorRestrictivo = nodoRestrictivo.getConstructor();

        // The restricting node's last duration is taken to be the stop just added, so its start is
        // that node's cursor minus its value.
        IDuracion ttr = constructorRestrictivo.obtenerUltimaDuracion();
        // Delta is negative when this cursor is still before the stop start; the last duration is
        // then lengthened and the reserve is negative.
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

    private void agregrarDDL(POSTreeNode nodoRestrictivo) {
        Constructor constructor = this;
        Constructor constructorRestrictivo = nodoRestrictivo.getConstructor();

        // The delay copies the length of the restricting node's last duration.
        double valorAONP = constructorRestrictivo.obtenerUltimaDuracion().getValor();
        TAtraso ddl = new TAtraso();
        ddl.setValor(valorAONP);
        // When the restricting node holds a reserve, an MP stop of that length replaces the
        // reserve saved by generarReserva. This happens before the delay is added, so
        // agregarDuracion's collision handling can still change it.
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
     * Adding the reserve also clears it, because agregarDuracion drops a reserve equal to the
     * duration it adds.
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
