/*
 * Dispatches service calls by exact name. The configuration service opens the main dialog on a
 * chain. The three KTPD names return -1 for every interval. The notice extractor reads warehouse
 * stops for an interval and matches them to SAP tuples by start. Any other name throws a
 * RuntimeException. Parameters are read by fixed keys and cast without checks, so a wrong type
 * surfaces as a ClassCastException.
 */
package cl.cgs.rmesdata.plugin;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTuple;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTupleTransporter;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.IStopExtractor;
import cl.cgs.rmesdata.extract.stops.StopExtractorFactory;
import cl.cgs.rmesdata.gui.dialog.RMDMainDialog;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;
import cl.cgs.rmesdata.utilities.MapUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Servicios del plugin RMESdata para los otros plugins: pantalla de configuracion, produccion
 * (KTPD) por periodo y avisos de las detenciones guardadas en el almacen.
 */
public class RMDPluginService implements IPluginService {

	private static final PluginLogger LOG = PluginServices.getLogger(RMDPluginService.class);

	@Override
	public Map<String, Object> serve(String service, Map<String, Object> params) {
		// A null service name throws a NullPointerException here.
		if (service.equals("srv_rmes_data_configuracion")) {
			Chain chain = (Chain) params.get("chain");
			RMDDataManager manager = RMDDataManager.getInstance();
			// The manager is initialized with the chain passed in, and the dialog is shown over
			// the manager's main form. The result is an empty map, not null.
			manager.init(chain);
			new RMDMainDialog(manager.getRmesMainForm(), chain).setVisible(true);
			return new HashMap<String, Object>();
		}
		if (service.equals("srv_rmes_data_KTPD") || service.equals("srv_rmes_data_KTPDRSE_Week")
				|| service.equals("srv_rmes_data_KTPDRSE_Month")) {
			// El tonelaje se lee del servidor PI, del que no hay fuente local: cada periodo va
			// sin valor (-1), que los reportes toman como servicio sin datos.
			Double[] values = new Double[((List<?>) params.get("intervals")).size()];
			Arrays.fill(values, -1.0);
			Map<String, Object> response = new HashMap<String, Object>();
			response.put(((Subsystem) params.get("subsystem")).getNickname(), values);
			return response;
		}
		if (service.equals("srv_rmes_data_extractoravisos")) {
			return notices((List<RmesUtilSapTupleTransporter>) params.get("saptuples"),
					(IInterval) params.get("interval"), (Chain) params.get("chain"));
		}
		throw new RuntimeException("Servicio no encontrado: " + service);
	}

	/**
	 * Aviso, orden, sintoma y causa de la detencion del almacen que comienza con cada tupla, bajo
	 * "saptuples", un transportador por subsistema; null si el almacen no esta disponible.
	 */
	private Map<String, Object> notices(List<RmesUtilSapTupleTransporter> transporters, IInterval interval,
			Chain chain) {
		RMDDataManager manager = RMDDataManager.getInstance(true);
		manager.init(chain);
		RMDPersistent persistence = manager.getData();
		// The warehouse is the data source stored under the getDbmsWarehouse key. If that source
		// or the stop configuration is missing, the method returns null without connecting.
		ISource warehouse = persistence.getMapDataSource().get(persistence.getDbmsWarehouse());
		RMDConfiguration configuration = persistence.getConfigurations().get(RMDConfiguration.STOP_CONFIG);
		if (warehouse == null || configuration == null) {
			LOG.info("RMDPluginService: sin almacen configurado");
			return null;
		}
		Map<String, List<IRMDStop>> stops;
		try {
			// The finally block closes the connection on every path: after a successful read, on
			// the early return when the connection failed, and after an exception.
			warehouse.initConnection();
			if (!warehouse.isSuccessfullyConnected()) {
				LOG.info("RMDPluginService: sin conexion con el almacen");
				return null;
			}
			IStopExtractor extractor = StopExtractorFactory.create(warehouse, configuration);
			extractor.extractData(interval.getFromAsDate(), interval.getToAsDate());
			// Visible and hidden stops are merged, so hidden stops can also supply notice data.
			stops = MapUtilities.MergeStopMaps(extractor.getData(), extractor.getHiddenData());
		} catch (Exception ex) {
			LOG.error("RMDPluginService: error al leer el almacen", ex);
			return null;
		} finally {
			warehouse.closeConnection();
		}
		List<RmesUtilSapTupleTransporter> result = new ArrayList<RmesUtilSapTupleTransporter>();
		// Each input transporter gives exactly one output transporter with the same nick, so the
		// result keeps the input's order and count. The list is empty when the nick has no stops
		// or the transporter has no tuples.
		for (RmesUtilSapTupleTransporter transporter : transporters) {
			ArrayList found = new ArrayList();
			List<IRMDStop> ssStops = stops.get(transporter.getNick());
			if (ssStops != null && transporter.getTuples() != null) {
				// For each tuple, the stops are scanned in list order, and the first one whose
				// start, converted with RmesDateManager.toDateInt, equals the tuple's from
				// supplies aviso, orden, sintoma and causa. Later stops with the same start are
				// ignored, and tuples with no match are left out.
				for (Object o : transporter.getTuples()) {
					int from = ((Tuple) o).getFrom();
					for (IRMDStop stop : ssStops) {
						if (RmesDateManager.toDateInt(stop.getFechaInicioDetencion()) == from) {
							found.add(new RmesUtilSapTuple(transporter.getNick(), from, stop.getAviso(),
									stop.getOrden(), stop.getSintomaFalla(), stop.getCausaFalla()));
							break;
						}
					}
				}
			}
			result.add(new RmesUtilSapTupleTransporter(transporter.getNick(), found));
		}
		Map<String, Object> response = new HashMap<String, Object>();
		response.put("saptuples", result);
		return response;
	}
}
