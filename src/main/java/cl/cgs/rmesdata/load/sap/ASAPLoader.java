package cl.cgs.rmesdata.load.sap;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base de los cargadores de avisos SAP: cada aviso lleva el equipo, el inicio y el termino de la
 * detencion, su tipo y su comentario.
 */
public abstract class ASAPLoader implements ISAPLoader {

	private static final PluginLogger log = PluginServices.getLogger(ASAPLoader.class);

	/**
	 * SimpleDateFormat keeps state while formatting, so one loader must not format from several
	 * threads. A date prints as e.g. "2000-01-01 12:00:00".
	 */
	protected final SimpleDateFormat DATETIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	protected final ISource source;
	protected final Map<String, List<IRMDStop>> stopsMap;
	protected final FieldSource fieldSource;
	protected final List<IRMDStop> toSend = new ArrayList<>();

	protected ASAPLoader(ISource source, Map<String, List<IRMDStop>> stopsMap, FieldSource fieldSource) {
		this.source = source;
		this.stopsMap = stopsMap;
		this.fieldSource = fieldSource;
	}

	/**
	 * Envia el aviso de la detencion.
	 *
	 * @return el numero de aviso que entrega SAP, o null si no se creo
	 */
	protected abstract String send(IRMDStop stop) throws Exception;

	@Override
	public void prepareData() {
		toSend.clear();
		for (List<IRMDStop> stops : stopsMap.values()) {
			for (IRMDStop stop : stops) {
				String aviso = stop.getAviso();
				// Stops that already hold a notice are skipped, so running the load again does not
				// create a second notice for them.
				if (stop.getEnviarAviso() && (aviso == null || aviso.isEmpty() || aviso.equals(Keys.NO_CONFIGURADO))) {
					toSend.add(stop);
				}
			}
		}
	}

	@Override
	public int[] loadData() throws Exception {
		int sent = 0;
		int failed = 0;
		for (IRMDStop stop : toSend) {
			// An exception from send ends the loop. Stops already sent keep their notice, the rest
			// stay pending, and no counts are returned.
			String aviso = send(stop);
			if (aviso != null) {
				stop.setAviso(aviso);
				// Clearing the flag keeps this stop out of the next prepareData.
				stop.setEnviarAviso(false);
				sent++;
			} else {
				log.warn("No se creo el aviso de la detencion " + stop.getCodigoDetencion());
				failed++;
			}
		}
		return new int[] { sent, failed };
	}

	protected String format(java.util.Date date) {
		// A null date becomes an empty field rather than an exception.
		return date != null ? DATETIME_FORMATTER.format(date) : "";
	}
}
