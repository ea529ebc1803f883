package cl.cgs.rmes.common.simoca.beans;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.SimocaToDatabase;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

/**
 * Cliente del servicio de simoca del servidor. Esta instalacion no tiene publicado ese servicio:
 * subir y bajar simoca terminan con PluginException, que los llamadores ya tratan como fallo.
 */
public class BeanCliente {

    private static final PluginLogger log = PluginServices.getLogger(BeanCliente.class);

    private String login;
    private String password;

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @param idPlanta planta del servidor a la que pertenece el simoca
     */
    public boolean uploadSimoca(SimocaToDatabase simoca, int idPlanta) throws PluginException {
        log.warn("Servicio de simoca no disponible; no se sube el simoca de la planta " + idPlanta);
        throw new PluginException("Servicio de simoca del servidor no disponible");
    }

    /**
     * Always throws, so callers never receive a SimocaToDatabase from here.
     */
    public SimocaToDatabase downloadSimoca(int idPlanta) throws PluginException {
        log.warn("Servicio de simoca no disponible para el usuario " + login + "; no se baja el simoca de la planta " + idPlanta);
        throw new PluginException("Servicio de simoca del servidor no disponible");
    }
}
