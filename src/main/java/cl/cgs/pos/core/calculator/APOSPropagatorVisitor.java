package cl.cgs.pos.core.calculator;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.exogenous.POSExogenous;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.propagationRf.HistoricFactory;
import cl.cgs.rmes.historicCore.propagationRf.LinearProcessor;
import cl.cgs.rmes.historicCore.propagationRf.SplitterProcessor;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacyFactory;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds each node's failures during a post-order traversal, so the children's data is already in
 * nodeToData when the parent is visited.
 */
public abstract class APOSPropagatorVisitor implements IMesNodeSafeVisitor<POSTreeNode> {

    protected IInterval interval;
    protected Map<POSTreeNode, PropagationData> nodeToData;
    protected POSTransformerProcessor transformer;
    private SplitterProcessor splitter;
    private LinearProcessor linear;
    private Configuration conf;

    APOSPropagatorVisitor() {
        this(Configuration.getInstance());
    }

    APOSPropagatorVisitor(Configuration conf) {
        this.conf = conf;
        nodeToData = new HashMap<>();
        transformer = new POSTransformerProcessor(conf);
        splitter = new SplitterProcessor();
        linear = new LinearProcessor();
        boolean odcActive = conf.getConfigurationPropagation().isOdcActive();
        RmesPropagationHelperLinearLegacy helperLinear =
                RmesPropagationHelperLinearLegacyFactory.get(conf);
        helperLinear.setOdcActive(odcActive);
        linear.setLinearHelper(helperLinear);
    }

    void setInterval(IInterval interval) {
        this.interval = interval;
    }

    /**
     * Recibe un nodo y su data importada, aplica métodos de transformación
     * (ejemplo: LinearProcessor) y adiciona los valores resultantes a la lista
     * de fallas.
     *
     * @param node  Nodo que contiene a la data importada.
     * @param pData Data del nodo calculado por el propagador.
     */
    protected void processImportedData(POSTreeNode node, PropagationData pData) {
        //primero se atacan las fallas, para ello obtenemos las importadas
        List<IFailure> failList = pData.getFailures();
        // Imported tuples only become failures when they are system stops that overlap the
        // interval.
        List<? extends IMesData> tuples = node.getTuples();
        //si las tuplas de datos de importación son nulas o están vacías
        //el flujo continua indicando que la lista de importación está vacía
        if (tuples != null && !tuples.isEmpty()) { //armar las fallas de impactos importadas
            for (IMesData iit : (tuples)) {
                IFailureUnit unit = createFail(node, iit);
                if (unit != null) {
                    failList.add(unit);
                }
            }
        }
        //Buscar exogenas de fallas si es un equipo
        if (node.isEquipment()) {
            POSEquipment eq = (POSEquipment) node;
            List<POSExogenous> exogenousList = eq.getExogenousList();
            if (exogenousList != null && !exogenousList.isEmpty()) {
                //significa que hay exogenas de Fallas
                for (POSExogenous e : exogenousList) {
                    List<Tuple> exTuples = e.getSimulatedTuples();//obtiene tuples de la exogena
                    //si las tuplas de la fallas son distintas de null o no están vacías
                    if (exTuples != null && !exTuples.isEmpty()) {
                        //crear las fallas, a partir de los tuples.
                        for (IMesData iit : exTuples) {
                            IFailureUnit unit = createFail(node, iit);
                            if (unit != null) {
                                failList.add(unit);
                            }
                        }
                    }
                }
                // Splitting and linear processing run only for equipment that has exogenous data,
                // and each group's first failure is added back to the list.
                List<List<IFailure>> failsInReldate = splitter.process(node, failList);
                //Ahora aplicar el procesador lineal a las fallas divididas
                linear.process(node, failsInReldate);
                //Por cada fallaList obtenemos su primera falla y la
                //agregamos a la lista de fallas propias (SC)
                for (List<IFailure> fails : failsInReldate) {
                    if (fails != null && !fails.isEmpty()) {
                        IFailure fail = fails.get(0);//la primera falla
                        failList.add(fail);
                    }
                }
            }
        }
    }

    private IFailureUnit createFail(POSTreeNode node, IMesData iit) {
        // Returns null when the tuple is not a system stop, lies outside the interval, or has an
        // unknown failure type.
        IFailureUnit unit=null;
        //Cuando es una detención de sistema se crea la falla
        if(iit.getSystemDetention()) {
        	    HistoricFactory hf = HistoricFactory.getInstance();
        	    // interval must be set first, otherwise this throws.
        	    IInterval cut = IntervalUtilities.cut(interval.getFrom(),interval.getTo(),iit.getFrom(), iit.getTo());
            if(cut!=null) {
            	 	FailureType ft = FailureType.get(iit.getMesTupleType());
            	 	if(ft!= null) {
            	 		int from = iit.getFrom();
            	 		double impact = iit.getImpact();
            	 		 unit = hf.createUnit(from, cut, ft, impact, node);
            	 	}
            }
        }
        return unit;
    }

    /**
     * En este método, se recibe el nodo padre y la propagación de datos.
     * Para luego recorrer sus hijos y clonar las fallas del hijo en
     * la propagación ACTUAL, no se tocan las fallas del padre actual.
     * El Hijo es representado por PropagationData.
     * <p>
     * Además, se remueve el nodo hijo de nodeToData.
     *
     * @param node  POSNode padre.
     * @param pData PropagationData del nodo padre.
     */
    protected void processFailureData(POSTreeNode node, PropagationData pData) {
        MesNodeType type = node.getMesNodeType();
        if (!type.equals(MesNodeType.EQUIPMENT)) {//todas las fallas, son heredadas de los hijos
            List<IFailure> failList = pData.getFailures();
            List<POSTreeNode> childList = node.getChilds();
            for (int i = 0; i < childList.size(); i++) {
                POSTreeNode child = childList.get(i);
                // Assumes every child was visited earlier; a missing entry throws
                // NullPointerException.
                PropagationData childPData = nodeToData.get(child);
                List<IFailure> childFails = childPData.getFailures();
                for (IFailure childFail : childFails) {
                    IFailure duplicate = childFail.clone(child);
                    if (type.equals(MesNodeType.FRACTION)) {
                        // Fraction nodes scale each inherited failure by the child's impact.
                        duplicate.scaleFailures(child.getImpact());
                    }
                    failList.add(duplicate);
                }
                //para que no corra memory leak
                nodeToData.remove(child);
            }
        }

    }
}
