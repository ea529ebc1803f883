/*
 * Constructor for composite nodes whose operating periods mirror a child. Children are scanned for
 * the one furthest behind, meaning the smallest cursor. That child's last duration is then copied
 * as a new operating period for this node. For example, with children at 30 and 45, the first one
 * is chosen, and if its last duration is MC 12, an MC operating period of 12 is appended here.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSTupleType;

import java.util.Iterator;
import java.util.List;

public abstract class Maquina extends Constructor {

    public Maquina(POSTreeNode node, List<TDetencionProgramada> detProg) {
        super(node, detProg);
    }

    /**
     * Because the comparison is strict, ties go to the earlier child. Returns null when the node
     * has no children.
     */
    protected Constructor calcularConstructorRestrictivo() {
        double minimaDuracion = Double.MAX_VALUE;
        Constructor constructorRestrictivo = null;
        Iterator iterator = this.getNode().getChilds().listIterator();
        while (iterator.hasNext()) {
            POSTreeNode child = (POSTreeNode) iterator.next();
            Constructor constructor = child.getConstructor();
            if (constructor.obtenerTSActual() < minimaDuracion) {
                minimaDuracion = constructor.obtenerTSActual();
                constructorRestrictivo = constructor;
            }
        }
        return constructorRestrictivo;
    }

    @Override
    public void simularTFuncionamiento() {

        Constructor constructor = calcularConstructorRestrictivo();

        // The copy keeps the child's type but is always an operating period, even if the child's
        // last duration was a stop or a delay.
        double valorDuracion = constructor.obtenerUltimaDuracion().getValor();
        POSTupleType tipoDuracion = constructor.obtenerUltimaDuracion().getTipo();
        IDuracion duracion = new TFuncionamiento(tipoDuracion);
        duracion.setValor(valorDuracion);
        agregarDuracion(duracion);
        System.out.println("\tActual: [" + this.getNode().getName() + "] Agregando TBF [" + duracion.getValor() + "]");
    }
}
