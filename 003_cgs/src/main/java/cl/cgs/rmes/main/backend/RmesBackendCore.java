package cl.cgs.rmes.main.backend;

import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Modo backend (sin interfaz): MainCore lo inicia cuando el programa recibe argumentos, tras la
 * misma verificacion de licencia que el IDE. No service is known for the given arguments, so it
 * reports them and fails; MainCore prints the message.
 */
public class RmesBackendCore {

	private static final Logger LOG = Logger.getLogger(RmesBackendCore.class);

	public void service(String[] args) throws Exception {
		LOG.info("Backend iniciado con argumentos: " + Arrays.toString(args));
		throw new UnsupportedOperationException("Servicio de backend no disponible para: " + Arrays.toString(args));
	}
}
