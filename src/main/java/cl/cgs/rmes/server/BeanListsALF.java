/*
 * Fetches the names of a plant's lists from the remote lists bean, given the plant id. A main
 * method runs the bean's test routine.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.interfaces.IFCListsALF;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.List;

public class BeanListsALF {

    /**
     * Log entries from this class appear under ClientCliente's logger name.
     */
    private static final PluginLogger LOG = PluginServices.getLogger(ClientCliente.class.getName());
    private static final String BEAN_NAME = "ear-rmes-server-suite/ejb-rmes-server-engine/FCListsALFBean!cl.cgs.engine.interfaces.IFCListsALF";

    public static void main(String[] args) {
        try {
            IFCListsALF bean;

            bean = (IFCListsALF) BeanConnection.getBean(BEAN_NAME);
            bean.testListsALF();

        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
    }

    public List<String> getListsAlf(Integer idPlant) {
        // Starts as an empty list, so a communication error returns an empty list rather than
        // null; on success it is replaced by the server's list.
        List<String> alfLists = new ArrayList<String>();
        try {
            IFCListsALF bean;
            bean = (IFCListsALF) BeanConnection.getBean(BEAN_NAME);
            alfLists = bean.getListsAlf(idPlant);
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
        return alfLists;
    }
}
