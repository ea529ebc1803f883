/*
 * Builds one node's simulated timeline as an ordered list of durations. A running cursor,
 * TSActual, marks where the next duration starts. agregarDuracion stamps each duration with that
 * start and, when it runs into the first scheduled stop, trims it and records the trimmed part as
 * a pending reserve. Subclasses decide how operating and stop periods are generated. create picks
 * the subclass from the node type.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.util.ArrayList;
import java.util.List;

public abstract class Constructor {

    protected POSTreeNode node;
    /**
     * Sum of the valores added so far, less any amounts removed by modificarUltimaDuracion; starts
     * at 0.
     */
    private double TSActual = 0;
    /**
     * Pending duration that subclasses append later; cleared once it has been added.
     */
    private IDuracion reserva;
    private List<IDuracion> duraciones;
    private List<TDetencionProgramada> detProg;
    {
        duraciones = new ArrayList<IDuracion>();
        detProg = null;
    }

    public POSTreeNode getNode() {
        return node;
    }

    public Constructor(POSTreeNode node, List<TDetencionProgramada> detProg) {
        this.node = node;
        this.detProg = detProg;
    }

    public boolean chocaConDetencionProgramada(IDuracion duracion) {
        // Returns false for a null or empty list, which keeps obtenerDetencionProgramada from
        // being called on them.
        return (detProg!=null) && (detProg.size()>0) && obtenerDetencionProgramada().chocaConDuracion(duracion);
    }

    /**
     * Only the first scheduled stop is ever considered; throws if the list is null or empty.
     */
    public TDetencionProgramada obtenerDetencionProgramada() {
        return detProg.get(0);
    }

    /**
     * Returns the scheduled stop that was hit, or null when there was no collision.
     */
    public IDuracion agregarDuracion(IDuracion duracion) {
        duracion.setTiempoInicio(obtenerTSActual());
        IDuracion detencionProgramada = null;
        if (chocaConDetencionProgramada(duracion)) {
            detencionProgramada = obtenerDetencionProgramada();
            // Overrun past the stop start: with cursor 40, valor 30 and a stop starting at 60,
            // delta is 40 + 30 - 60 = 10, so the duration is trimmed to 20.
            double delta = duracion.getTiempoInicio() + duracion.getValor() - detencionProgramada.getTiempoInicio();
            System.out.print("SE GENERA DELTA DE " + delta);
            System.out.print(", DURACION ");
            duracion.print();
            System.out.println();
            duracion.disminuirValor(delta);

            // For an MP stop, a reserve of delta is kept only when the stop does not belong to
            // this constructor; a DO stop does the opposite. A stop duration's reserve becomes
            // type MP, while an operating duration's reserve keeps its own type.
            if (detencionProgramada.getTipo().equals(POSTupleType.MP)) {
                if (obtenerDetencionProgramada().perteneceAlConstructor(this)) {
                    eliminarReseva();
                } else {
                    IDuracion reserva = null;
                    if (duracion instanceof TDetencion) {
                        reserva = new TDetencion(POSTupleType.MP);
                    } else if (duracion instanceof TFuncionamiento) {
                        reserva = new TFuncionamiento(duracion.getTipo());
                    }
                    reserva.setValor(delta);
                    guardarReserva(reserva);
                }
            } else if (detencionProgramada.getTipo().equals(POSTupleType.DO)) {
                if (obtenerDetencionProgramada().perteneceAlConstructor(this)) {
                    IDuracion reserva = null;
                    if (duracion instanceof TDetencion) {
                        reserva = new TDetencion(POSTupleType.MP);
                    } else if (duracion instanceof TFuncionamiento) {
                        reserva = new TFuncionamiento(duracion.getTipo());
                    }
                    reserva.setValor(delta);
                    guardarReserva(reserva);
                } else {
                    eliminarReseva();
                }
            } else {
                System.out.println("ERROR TIPO DP");
            }
        }
        // The cursor moves by the already trimmed value, so in the example above it goes from 40
        // to 60.
        duraciones.add(duracion);
        actualizarTSActual(duracion.getValor());

        // When the duration just added is the stored reserve by equals, the reserve is consumed
        // and cleared.
        if (duracion.equals(obtenerReserva())) {
            eliminarReseva();
        }
        return detencionProgramada;
    }

    public IDuracion obtenerUltimaDuracion() {
        // Throws IndexOutOfBoundsException if no duration has been added.
        return duraciones.get(duraciones.size() - 1);
    }

    /**
     * Shortens the last duration and moves the cursor back by the same delta, so TSActual stays
     * equal to the sum of the valores. A negative delta lengthens both.
     */
    public void modificarUltimaDuracion(double delta) {
        int ultimaDuracion = duraciones.size() - 1;
        duraciones.get(ultimaDuracion).disminuirValor(delta);
        actualizarTSActual(-1 * delta);
    }

    public void guardarReserva(IDuracion reserva) {
        this.reserva = reserva;
    }

    public IDuracion obtenerReserva() {
        return reserva;
    }

    public void eliminarReseva() {
        reserva = null;
    }

    public void actualizarTSActual(double valor) {
        this.TSActual += valor;
    }

    public double obtenerTSActual() {
        return TSActual;
    }

    public void verUltimaDuracion() {
        obtenerUltimaDuracion().print();
        if (reserva != null) {
            reserva.print();
        }
        System.out.println();
    }

    /**
     * Constructors built here get a null scheduled-stop list, so they never collide with a
     * scheduled stop. Node types other than equipment, linear and stockpile fall back to Serie.
     */
    public static Constructor create(POSTreeNode node) {
        Constructor constructor = null;
        if (node.getMesNodeType().equals(MesNodeType.EQUIPMENT)) {
            constructor = new Equipo(node, null);
        } else if (node.getMesNodeType().equals(MesNodeType.LINEAR)) {
            constructor = new Serie(node, null);
        } else if (node.getMesNodeType().equals(MesNodeType.STOCKPILE)) {
            constructor = new StockPile(node, null);
        } else {
            constructor = new Serie(node, null);
        }
        return constructor;
    }

    public abstract void simularTFuncionamiento();

    public abstract void simularTDetencion(POSTreeNode nodoRestrictivo);

    public List<IDuracion> getDuraciones() {
        return duraciones;
    }
}
