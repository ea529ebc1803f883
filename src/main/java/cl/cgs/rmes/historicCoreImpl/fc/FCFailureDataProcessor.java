package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;

import java.util.List;

/**
 * Version para el calculo FC (falla-costo) de FailureDataProcessor: pasa al nodo las fallas que
 * sus hijos ya dejaron en el contexto. FCAvailCalculatorContext guarda solo la opcion 0, por eso
 * se lee siempre esa (FailureDataProcessor elegiria 1 fuera de produccion y no encontraria nada).
 *
 * <p>FCAvailCalculatorVisitor lo llama dos veces por nodo: con total = false sobre datos vacios
 * (inoperatividad simple, solo lo que llega de los hijos) y con total = true sobre las fallas
 * importadas del propio nodo (inoperatividad total, lo propio mas lo de los hijos). Las fallas de
 * los hijos se agregan siempre al final de pData.</p>
 */
public final class FCFailureDataProcessor {

    private static final int CACHE_OPTION = 0;

    /**
     * There are no instance fields, so the single instance carries no state between calls.
     */
    private static final FCFailureDataProcessor INSTANCE = new FCFailureDataProcessor();

    private FCFailureDataProcessor() {
    }

    public static FCFailureDataProcessor getInstance() {
        return INSTANCE;
    }

    /**
     * Agrega a pData las fallas de los hijos del nodo (clonadas con el hijo como origen; en nodos
     * fraccion escaladas por el impacto del hijo). Los equipos no tienen hijos y quedan igual; un
     * hijo sin datos en el contexto no aporta fallas.
     *
     * @param total false en la pasada simple, true en la total (ver la descripcion de la clase)
     */
    public void processFailureData(IMesNode node, PropagationData pData, PropagationContext context, boolean total) {
        MesNodeType type = node.getMesNodeType();
        if (type.isEquipment()) {
            return;
        }
        // Failures are appended in place to pData's own list, so getFailures must return a
        // non-null, modifiable list.
        List<IFailure> failList = pData.getFailures();
        List<? extends IMesNode> childs = node.getChilds();
        boolean fraction = MesNodeType.FRACTION.equals(type);
        for (IMesNode child : childs) {
            // A child with no cached data yet is skipped silently, so every child must be
            // processed before its parent.
            PropagationData childData = context.getCache(child, CACHE_OPTION);
            if (childData == null || childData.getFailures() == null) {
                continue;
            }
            for (IFailure failChild : childData.getFailures()) {
                // The clone, not the child's failure, is what gets scaled and added.
                IFailure duplicate = failChild.clone(child);
                // Only fraction nodes weight by the child's impact; every other node type adds the
                // child's failures unscaled.
                if (fraction) {
                    duplicate.scaleFailures(child.getImpact());
                }
                failList.add(duplicate);
            }
        }
    }
}
