/*
 * Stands in for SAP by appending one semicolon-separated line per stop to the file of a
 * SimSAPSource. The file is opened and closed again on each call. Once the line is written, the
 * stop code is returned as the notice number.
 */
package cl.cgs.rmesdata.load.simsap;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.sim_sap.SimSAPSource;
import cl.cgs.rmesdata.load.sap.ASAPLoader;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.io.BufferedWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Map;

/**
 * Agrega los avisos al archivo que simula SAP, una linea por aviso: numero de aviso (el codigo de
 * la detencion), equipo, inicio, termino, tipo y comentario.
 */
public class SimSAPBasicLoader extends ASAPLoader {

	public SimSAPBasicLoader(ISource source, Map<String, List<IRMDStop>> stopsMap, FieldSource fieldSource) {
		super(source, stopsMap, fieldSource);
	}

	@Override
	protected String send(IRMDStop stop) throws Exception {
		String aviso = stop.getCodigoDetencion();
		// Only the comment has its semicolons replaced by commas, so it cannot split into extra
		// fields. For example, "a;b" is written as "a,b". A null comment becomes empty text. The
		// other fields are joined as they are, and the two dates go through the inherited format.
		String line = String.join(";", aviso, stop.getCodigoEquipo(), format(stop.getFechaInicioDetencion()),
				format(stop.getFechaTerminoDetencion()), stop.getTipoDetencion(),
				stop.getComentario() != null ? stop.getComentario().replace(';', ',') : "");
		// CREATE with APPEND creates the file on first use and adds to its end after that. The
		// cast requires the source to be a SimSAPSource.
		try (BufferedWriter writer = Files.newBufferedWriter(((SimSAPSource) source).getFile().toPath(),
				StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
			writer.write(line);
			writer.newLine();
		}
		return aviso;
	}
}
