package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

/**
 * Strategy that turns a node's imported tuples into failures within an interval and adds them to
 * the shared data.
 */
public interface RmesPropagationHelperDataImporter {

    /**
     * Procesa los datos importados y los inserta en data
     *
     * @param node es el nodo usado para buscar datos
     * @param tuples datos importados a procesar
     * @param interval es el intervalo de tiempo
     * @param filter filtro usado para filtrar datos
     * @param data datos propagados que se "enriquecen"
     */
    public void processImportedData(IMesNode node, List<Tuple> tuples, IInterval interval, TupleFilter filter, RmesPropagationData data);

}
