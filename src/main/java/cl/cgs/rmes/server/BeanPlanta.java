package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.interfaces.IFCPlanta;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.util.CGSUtilConsoleColors;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.log4j.PropertyConfigurator;

/**
 * Client-side wrapper over the remote IFCPlanta bean. Each call looks the bean up again by its
 * JNDI name, and communication failures are caught here rather than passed to the caller.
 */
public class BeanPlanta {
    private final static transient PluginLogger LOG = PluginServices.getLogger(BeanPlanta.class.getName());
    private final static String BEAN_NAME = "ear-rmes-server-suite/ejb-rmes-server-engine/FCPlanta!cl.cgs.engine.interfaces.IFCPlanta";

    /**
     * Testea "IFCPlanta"
     */
    public void test() {
        try {
            IFCPlanta bean = (IFCPlanta) BeanConnection.getBean(BEAN_NAME);
            bean.testIFCPlanta();
        } catch (EngineComunicationException ex) {
            Logger.getLogger(BeanPlanta.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Revisa si el nick name recibido ya existe en tabla de plantas y si tiene predefinido en el model
     * code de ListOfSubsystems de un LOS ya predefinidos
     * 
     */
    public boolean checkPlantasLOSCodeDuplicate(String nickName, List<ListOfSubsystems> los) {
        boolean duplicate = false;
        if (los == null) {
            LOG.info(CGSUtilConsoleColors.BLUE + "\tLa listas de subsystemas (ListOfSubsystems) viene nula, no se puede hacer el chequeo solicitado  para: " + nickName);
            // A null list is answered as "not duplicate" without contacting the server. An empty
            // list is still sent.
            return false;
        }
        try {
            List<String> codeList = new ArrayList<String>();
            IFCPlanta bean = (IFCPlanta) BeanConnection.getBean(BEAN_NAME);
            // armar solo la lista de string con los string code 
            for (ListOfSubsystems data : los) {
                codeList.add(data.getCodeOfList());
            }
            // The server receives only the code strings. Null codes are passed through unchanged.
            duplicate = bean.checkPlantasLOSCodeDuplicate(nickName, codeList);
        } catch (EngineComunicationException ex) {
            Logger.getLogger(BeanPlanta.class.getName()).log(Level.SEVERE, null, ex);
        }
        // If the lookup or the call fails, the method stays at false, so a communication error
        // reads as "no duplicate".
        return duplicate;
    }

    /**
     * Revisada la necesidad de actualizar a nivel de planta en caso de discrepancia con el versionador, se necesita
     * la actual planta deseada y el valor actualmente en el modelo para el versionador.
     * 
     * @param idPlanta
     * @param actualVersion
     * @return - <code>true</code> si tiene discrepancia entre lo guardado en la planta y en el versionador.
     * 
     */
    public static boolean isUpdateNeedForSelectedPlant(int idPlanta, int actualVersion) {
        try {
            // An id of -1 means no plant is selected, so there is nothing to compare and the
            // server is not contacted.
            if (idPlanta == -1) {
                return false;
            }
            IFCPlanta bean = (IFCPlanta) BeanConnection.getBean(BEAN_NAME);
            // Only this method guards against a null bean; the other methods would throw a
            // NullPointerException instead.
            if (bean == null) {
                LOG.info("IFCPlanta null, no se puede verificar necesidad para actualizar planta");
                return false;
            }
            return bean.isUpdateNeedForSelectedPlant(idPlanta, actualVersion);
        } catch (EngineComunicationException ex) {
            ex.printStackTrace();
            // On a communication failure this reports that an update is needed, so a lost
            // connection leans toward updating rather than skipping.
            return true;
        }
    }

    /**
     * Borra una planta
     * 
     * @param idPlanta
     * @return - resultado del borrado entregado por el servidor, <code>false</code> si falla la comunicacion.
     * 
     */
    public static boolean deletePlanta(int idPlanta) {
        try {
            IFCPlanta bean = (IFCPlanta) BeanConnection.getBean(BEAN_NAME);
            return bean.deletePlanta(idPlanta);
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
            // Returns false both when the server refuses the delete and when it cannot be reached;
            // callers cannot tell these apart.
            return false;
        }
    }

    /**
     * main - solo se usa para hacer test de clase en modo main
     * 
     * @param args
     *
     */
    public static void main(String[] args) {
        // Reads log4j configuration from the working directory, so running main from a different
        // folder changes the logging setup.
        PropertyConfigurator.configure("log4j.properties");
        LOG.info("\n\n\t main " + BeanPlanta.class.getName() + "\n\n");
        BeanPlanta instance = new BeanPlanta();
        instance.test();
    }
}
