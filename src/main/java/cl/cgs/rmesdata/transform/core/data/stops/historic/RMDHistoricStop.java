/*
 * Snapshot of one stop's values at a modification. loadFromStop copies a live stop into the
 * snapshot, and mergeIntoStop writes the snapshot's classification, status and comment values back
 * onto a given stop. getAsStop builds a fresh stop by setting dates and duration, merging, then
 * setting the id and generating the code. idStop is the id of the stop the snapshot came from,
 * since loadFromStop copies it and getAsStop hands it back; it is kept apart from id.
 */
package cl.cgs.rmesdata.transform.core.data.stops.historic;

import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.data.stops.RMDStop;

import java.util.Date;

/**
 * Version guardada de una detencion: lo que tenia la detencion idStop en una modificacion.
 */
public class RMDHistoricStop extends ARMDHistoricStop {

	/**
	 * Stays at NO_CONFIGURADO until loadFromStop or the setter supplies a destination.
	 */
	protected String destinoFinal = cl.cgs.rmes.utilities.Keys.NO_CONFIGURADO;

	public RMDHistoricStop() {
		super();
	}

	public RMDHistoricStop(int idStop) {
		super(idStop);
	}

	@Override
	public String getDestinoFinal() {
		return destinoFinal;
	}

	@Override
	public void setDestinoFinal(String destinoFinal) {
		this.destinoFinal = destinoFinal;
	}

	@Override
	public int getIdStop() {
		return idStop;
	}

	@Override
	public void setIdStop(int idStop) {
		this.idStop = idStop;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Detencion con los datos de esta version.
	 */
	@Override
	public IRMDStop getAsStop() {
		RMDStop stop = new RMDStop(codigoEquipo);
		stop.setFechaInicioDetencion(fechaInicioDetencion);
		stop.setFechaTerminoDetencion(fechaTerminoDetencion);
		stop.setDuracionDetencion(duracionDetencion);
		// Merges with this version's own modification date, so the rebuilt stop carries the date
		// recorded in the snapshot.
		mergeIntoStop(stop, fechaUltimaMod);
		// The rebuilt stop gets the original stop's id, not this version's id.
		stop.setId(idStop);
		// Runs last, once dates, duration, equipment and id are all in place.
		stop.generarCodigoDetencion();
		return stop;
	}

	/**
	 * Copia a la detencion lo ingresado en esta version, con la fecha de modificacion dada.
	 */
	@Override
	public void mergeIntoStop(IRMDStop detencion, Date fecha) {
		// Neither dates, duration, equipment nor id are copied; the last-modification date is the
		// given one, not this version's.
		detencion.setValidada(validada);
		detencion.setDestinoFinal(destinoFinal);
		detencion.setCostoDetencion(costoDetencion);
		detencion.setTipoDetencion(tipoDetencion);
		detencion.setSintomaFalla(sintomaFalla);
		detencion.setModoFalla(modoFalla);
		detencion.setCausaFalla(causaFalla);
		detencion.setOrden(orden);
		detencion.setAviso(aviso);
		detencion.setEnviarAviso(enviarAviso);
		detencion.setDetieneSistema(detieneSistema);
		detencion.setComentario(comentario);
		detencion.setActiva(activa);
		detencion.setUsuarioUltimaMod(usuarioUltimaMod);
		detencion.setFechaUltimaMod(fecha);
	}

	/**
	 * Toma los datos actuales de la detencion.
	 */
	@Override
	public void loadFromStop(IRMDStop detencion) {
		setIdStop(detencion.getId());
		setValidar(detencion.isValidada());
		setFechaInicio(detencion.getFechaInicioDetencion());
		setFechaTermino(detencion.getFechaTerminoDetencion());
		// A null duration leaves this version's current duration as it is.
		if (detencion.getDuracionDetencion() != null) {
			setDuracion(detencion.getDuracionDetencion());
		}
		setCodigoEquipo(detencion.getCodigoEquipo());
		setDestinoFinal(detencion.getDestinoFinal());
		// A missing cost is stored as 0.0.
		setCosto(detencion.getCostoDetencion() != null ? detencion.getCostoDetencion() : 0.0);
		tipoDetencion = detencion.getTipoDetencion();
		setSintoma(detencion.getSintomaFalla());
		setModo(detencion.getModoFalla());
		setCausa(detencion.getCausaFalla());
		setOrden(detencion.getOrden());
		setAviso(detencion.getAviso());
		setEnviarAviso(detencion.getEnviarAviso());
		setUsuarioUltimaMod(detencion.getUsuarioUltimaMod());
		setFechaUltimaMod(detencion.getFechaUltimaMod());
		setDetieneSistema(detencion.getDetieneSistema());
		setComentario(detencion.getComentario());
		setActiva(detencion.isActiva());
	}
}
