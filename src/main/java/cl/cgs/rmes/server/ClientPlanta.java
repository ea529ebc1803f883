/*
 * Client for the remote plant bean. It checks a plant's subsystem-list codes for duplicates on the
 * server, asks whether a selected plant needs an update, deletes a plant and copies the server's
 * info for a plant into a local JSON file. Every method looks the bean up through BeanConnection
 * at call time. Fallbacks differ by method: a communication error gives false for the duplicate
 * check and for delete, but true for the update check.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.engine.interfaces.IFCPlanta;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.util.CGSUtilConsoleColors;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.log4j.PropertyConfigurator;

public class ClientPlanta {

    private static final transient PluginLogger LOG = PluginServices.getLogger(ClientPlanta.class.getName());
    private static final String BEAN_NAME = "ear-rmes-server-suite/ejb-rmes-server-engine/FCPlanta!cl.cgs.engine.interfaces.IFCPlanta";

    /**
     * Runs the bean's test routine, with failures logged through java.util.logging.
     */
    public void test() {

        try {
            IFCPlanta bean;
            bean = (IFCPlanta) BeanConnection.getBean(BEAN_NAME);
            bean.testIFCPlanta();

        } catch (EngineComunicationException ex) {
            Logger.getLogger(ClientPlanta.class.getName()).log(Level.SEVERE, null, ex);

        }
    }

    //Consulta al servidor si los códigos de las listas de subsistemas están duplicados para la planta.
    public boolean checkPlantasLOSCodeDuplicate(String nameOfPlanta, List<ListOfSubsystems> los) {
        // Returned unchanged when the input is null or the server cannot be reached.
        boolean checkRepeatedAlfList = false;
        try {
            if (los == null) {
                LOG.info(CGSUtilConsoleColors.BLUE + "\tLa listas de subsystemas (ListOfSubsystems) viene nula, no se puede hacer el chequeo solicitado  para: " + nameOfPlanta);
                return checkRepeatedAlfList;
            }
            // Only each list's code is sent, in input order. An empty input sends an empty list,
            // and repeated codes are kept for the server to judge.
            List<String> codeList = new ArrayList<>();
            IFCPlanta bean;
            bean = (IFCPlanta) BeanConnection.getBean(BEAN_NAME);
            for (ListOfSubsystems data : los) {
                codeList.add(data.getCodeOfList());
            }
            checkRepeatedAlfList = bean.checkPlantasLOSCodeDuplicate(nameOfPlanta, codeList);

        } catch (EngineComunicationException ex) {
            Logger.getLogger(ClientPlanta.class.getName()).log(Level.SEVERE, null, ex);

        }
        return checkRepeatedAlfList;

    }

    public boolean isUpdateNeedForSelectedPlant(int selectedPlanId, int actualVersion) {

        try {
            // An id of -1 is answered false without contacting the server.
            if (selectedPlanId == -1) {
                return false;
            }
            IFCPlanta bean;
            bean = (IFCPlanta) BeanConnection.getBean(BEAN_NAME);
            // A lookup that returns no bean is also answered false rather than true.
            if (bean == null) {
                LOG.info("IFCPlanta null, no se puede verificar necesidad para actualizar planta");
                return false;
            }

            return bean.isUpdateNeedForSelectedPlant(selectedPlanId, actualVersion);

        } catch (EngineComunicationException ex) {
            ex.printStackTrace();

        }
        // Reached only after a communication error, which is reported as an update being needed.
        return true;
    }

    /**
     * Borra la planta asociada al id idPlanta.
     *
     * @param idPlanta. Id de la planta.
     * @return {@code true} si se borró la planta, {@code false} en otro caso.
     */
    public static boolean deletePlanta(int idPlanta) {
        try {
            IFCPlanta bean = (IFCPlanta) BeanConnection.getBean(BEAN_NAME);
            // The server's answer is returned directly; false also results from a communication
            // error.
            return bean.deletePlanta(idPlanta);
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
        return false;
    }

    public static void updateInfoServer(File directory, int idPlanta) {
        try {
            IFCPlanta bean = (IFCPlanta) BeanConnection.getBean(BEAN_NAME);
            String infoServer = bean.getInfoServerData(idPlanta);
            LOG.debug("*********************************************************");
            LOG.debug(infoServer);
            LOG.debug("*********************************************************");

            // The server's string is parsed as a JSON object and written to info_server.json
            // inside the given directory.
            JSONObject jsonObject = new JSONObject(infoServer);
            File jsonFile = new File(directory, "info_server.json");
            // A write failure is caught separately, so it is logged apart from communication
            // errors and does not stop the method.
            try {
                Utilities.writeJson(jsonFile, jsonObject);
            } catch (RmesException ex) {
                LOG.error(ex);
            }
        } catch (EngineComunicationException ex) {
            LOG.error(ex);

        }

    }

    /**
     * Manual run that configures log4j, then writes the info file for a fixed plant id into a
     * fixed local directory.
     */
    public static void main(String[] args) {

        PropertyConfigurator.configure("log4j.properties");
        LOG.info("\n\n\t main " + ClientPlanta.class.getName() + "\n\n");
        new ClientPlanta();
        updateInfoServer(new File("/home/demo/tmp"), 27);

    }

}
