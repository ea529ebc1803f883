package cl.cgs.rmes.main.backend;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmesdata.service.RMDExtractorService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Modo backend (sin interfaz): MainCore lo inicia cuando el programa recibe argumentos, tras la
 * misma verificacion de licencia que el IDE. Corre la importacion automatica de RMESdata
 * (RMDExtractorService) sobre un proyecto del almacenamiento del programa (storage/ en el
 * directorio de trabajo) y guarda el proyecto con el repositorio que la importacion genera.
 * <p>
 * Argumentos: {@code <proyecto> <inicio yyyy-MM-dd> <fin yyyy-MM-dd> [offset] [opcion ...]}
 * <ul>
 * <li>proyecto: nombre del proyecto (su carpeta en storage/).</li>
 * <li>inicio, fin: intervalo a importar, desde las 00:00 del inicio hasta las 00:00 del fin.</li>
 * <li>offset: entero, 0 si se omite; el servicio lo entrega como offset de limpieza.</li>
 * <li>opcion: generateEFF, validateData, onlyWarehouse, validateDNC o warehouseCleaning; las
 * nombradas quedan activas y las demas no.</li>
 * </ul>
 * Las fuentes son las que RMESdata tiene configuradas en la cadena del proyecto; el almacen (SQL
 * Server o MySQL) es obligatorio. Un error termina en una excepcion, que MainCore imprime.
 */
public class RmesBackendCore {

	private static final Logger LOG = Logger.getLogger(RmesBackendCore.class);

	private static final String USO = "Uso: <proyecto> <inicio yyyy-MM-dd> <fin yyyy-MM-dd> [offset]"
			+ " [generateEFF] [validateData] [onlyWarehouse] [validateDNC] [warehouseCleaning]";

	private static final List<String> OPCIONES = Arrays.asList("generateEFF", "validateData",
			"onlyWarehouse", "validateDNC", "warehouseCleaning");

	public void service(String[] args) throws Exception {
		LOG.info("Backend iniciado con argumentos: " + Arrays.toString(args));
		// Project, start and end are required; a shorter call stops before storage is touched.
		if (args.length < 3) {
			throw new IllegalArgumentException(USO);
		}
		Map<String, Object> params = new HashMap<>();
		Date inicio = parseFecha(args[1]);
		Date fin = parseFecha(args[2]);
		// Equal dates are rejected too, so the interval covers at least one full day.
		if (!inicio.before(fin)) {
			throw new IllegalArgumentException("La fecha de inicio debe ser anterior a la de fin. " + USO);
		}
		params.put("fechaInicio", inicio);
		params.put("fechaFin", fin);
		params.put("offset", 0);
		// Every option goes into the map, false unless named, so the service always finds all five
		// keys.
		for (String opcion : OPCIONES) {
			params.put(opcion, Boolean.FALSE);
		}
		for (int i = 3; i < args.length; i++) {
			// Only the fourth argument can be the offset; a number in a later position is rejected
			// as unknown. Example: "p 2020-01-01 2020-02-01 5 validateData" gives offset 5 and
			// validateData true.
			if (i == 3 && args[i].matches("-?\\d+")) {
				params.put("offset", Integer.valueOf(args[i]));
			} else if (OPCIONES.contains(args[i])) {
				// Naming an option twice only sets it to true again.
				params.put(args[i], Boolean.TRUE);
			} else {
				throw new IllegalArgumentException("Argumento no reconocido: " + args[i] + ". " + USO);
			}
		}

		StorageManager storage = new StorageManager();
		// The project list is read before the name is looked up.
		storage.reload();
		RmesProject project = storage.getProject(args[0]);
		if (project == null) {
			throw new IllegalArgumentException("Proyecto no encontrado en "
					+ storage.getStorageDir().getAbsolutePath() + ": " + args[0]);
		}
		// The project is opened before its workspace's chain is taken and handed to the service.
		storage.openProject(project);
		Chain chain = project.getWorkspace().getChain();
		params.put("chain", chain);
		LOG.info("Importando proyecto " + project.getName() + " desde " + args[1] + " hasta " + args[2]);

		// A null result means the import did not finish; the project is then left unsaved.
		if (new RMDExtractorService().serve(params) == null) {
			throw new IllegalStateException("La importacion automatica del proyecto " + project.getName()
					+ " no termino (ver el registro de RMDExtractorService); el proyecto no se guardo");
		}
		storage.saveProject(project);
		// The tuple count is taken after saving and is only logged.
		int tuplas = 0;
		for (IRepository repository : chain.getRepositoryManager().getRepositories()) {
			tuplas += repository.getAllTuples().size();
		}
		LOG.info("Proyecto " + project.getName() + " guardado: " + tuplas + " tuplas en sus repositorios");
	}

	private static Date parseFecha(String texto) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// With lenient parsing off, a date like 2020-02-30 is rejected instead of rolling over
		// into March.
		format.setLenient(false);
		try {
			return format.parse(texto);
		} catch (ParseException ex) {
			throw new IllegalArgumentException("Fecha no valida: " + texto + ". " + USO, ex);
		}
	}
}
