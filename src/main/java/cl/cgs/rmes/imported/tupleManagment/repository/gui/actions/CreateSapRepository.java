package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.imported.tupleManagment.repository.gui.ftp.FTPConnection;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.model.sapFileEntry.SapFileEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Busca en el servidor FTP los archivos de historial que SAP deja para crear repositorios.
 */
public class CreateSapRepository {

	private static final Logger LOG = Logger.getLogger(CreateSapRepository.class);

	/**
	 * Archivos disponibles, ordenados por nombre; null si no se pudo consultar el servidor.
	 */
	public List<SapFileEntry> getListAvailableFiles() {
		// An FTP failure is logged and turned into null, so callers must tell null (server not
		// reachable) from an empty list (no files).
		try {
			List<String> names = new FTPConnection().listFiles();
			// Names are sorted in natural String order, which is case-sensitive, before each is
			// wrapped.
			Collections.sort(names);
			List<SapFileEntry> entries = new ArrayList<SapFileEntry>();
			for (String name : names) {
				entries.add(new SapFileEntry(name));
			}
			return entries;
		} catch (IOException e) {
			LOG.error("No se pudo listar los archivos del servidor", e);
			return null;
		}
	}
}
