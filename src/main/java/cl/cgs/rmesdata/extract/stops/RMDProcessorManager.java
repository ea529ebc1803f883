package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.FindByNickCriteria;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.dispatch.stops.DispatchStopBasicExtractor;
import cl.cgs.rmesdata.datasource.sap.wsdl.andina.SAPWSSource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSource;
import cl.cgs.rmesdata.datasource.warehouse.novelty.WarehouseNoveltyBasicExtractor;
import cl.cgs.rmesdata.datasource.warehouse.performance.WarehousePerformanceBasicExtractor;
import cl.cgs.rmesdata.datasource.warehouse.stops.WarehouseStopBasicExtractor;
import cl.cgs.rmesdata.extract.novelty.INoveltyExtractor;
import cl.cgs.rmesdata.extract.novelty.NoveltyExtractorFactory;
import cl.cgs.rmesdata.extract.performance.IPerformanceExtractor;
import cl.cgs.rmesdata.extract.performance.PerformanceExtractorFactory;
import cl.cgs.rmesdata.extract.production.IProductionExtractor;
import cl.cgs.rmesdata.extract.production.ProductionExtractorFactory;
import cl.cgs.rmesdata.load.pdf.catalogues.RMDCatalogues;
import cl.cgs.rmesdata.transform.core.data.RMDProduction;
import cl.cgs.rmesdata.transform.core.data.notice.IRMDNotice;
import cl.cgs.rmesdata.transform.core.data.notice.RMDNotice;
import cl.cgs.rmesdata.transform.core.data.novelty.IRMDNovelty;
import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.data.stops.RMDStop;
import cl.cgs.rmesdata.transform.core.manager.FilterManager;
import cl.cgs.rmesdata.transform.core.manager.novelty.NoveltyPropertiesManager;
import cl.cgs.rmesdata.transform.core.manager.performance.PerformancePropertiesManager;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.exception.FieldSourceException;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.exception.StopExtractorException;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;
import cl.cgs.rmesdata.transform.tree.RMDTree;
import cl.cgs.rmesdata.utilities.MapUtilities;
import cl.cgs.rmesdata.utilities.ShiftUtilities;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Clase para centralización de procesos de Extracción y Transform y Load de las
 * Detenciones
 * 
 */
public class RMDProcessorManager {

	/**
	 * Logger for this class
	 */
	private static final PluginLogger log = PluginServices
			.getLogger(RMDProcessorManager.class);

	/**
	 * valor por defecto de MDF
	 */
	private final String MDF_default = StopPropertiesManager.getValue(
			4, "MDF_default");

	/**
	 * mapa de fuentes de datos configurados
	 */
	private final Map<String, ISource> mapSource;
	/**
	 * mapa de archivos de configuracion
	 */
	private final Map<String, RMDConfiguration> configurations;
	/**
	 * mapa de los extractores aplicados
	 */
	private final Map<String, IStopExtractor> mapStopExtractor;
	/**
	 * mapa de las detenciones excluyendo las escondidas de los sources
	 */
	private final Map<String, List<IRMDStop>> mapStopsSources;
	/**
	 * mapa de las detenciones escondidas del source
	 */
	private final Map<String, List<IRMDStop>> mapStopsHidden;
	/**
	 * mapa de las detenciones escondidas provenientes de la base de datos
	 */
	private final Map<String, List<IRMDStop>> mapStopsHiddenDB;
	/**
	 * mapa de las detenciones seleccionadas en la base de datos
	 */
	private final Map<String, List<IRMDStop>> mapStopsDB;
	/**
	 * mapa que contendra todas las detenciones a trabajar
	 */
	private final Map<String, List<IRMDStop>> mapStops;

	/**
	 * mapa para todas las performance a trabajar
	 */
	private final Map<String, List<IRMDPerformance>> mapPerformance;

	/**
	 * mapa para las performance presentes en la base de datos que estan dentro
	 * del intervalo de busqueda
	 */
	private final Map<String, List<IRMDPerformance>> mapPerformanceDB;

	/**
	 * mapa para las performance cargadas desde el source
	 */
	private final Map<String, List<IRMDPerformance>> mapPerformanceSource;

	/**
	 * mapa para las novedades presentes en la base de datos que estan dentro
	 * del intervalo de busqueda
	 */
	private final Map<String, List<IRMDNovelty>> mapNoveltyDB;
	/**
	 * mapa para todas las novedades a trabajar
	 */
	private final Map<String, List<IRMDNovelty>> mapNovelty;

	/**
	 * mapa de las producciones
	 */
	private final Map<String, List<RMDProduction>> mapProduction;

	/**
	 * indices de las detenciones importadas desde la base de datos
	 */
	private List<Integer> stopImportedIndexes;

	/**
	 * indices de las performance importadas desde la base de datos
	 */
	private List<Integer> performanceImportedIndexes;

	/**
	 * indices de las novedades importadas desde la base de datos
	 */
	private List<Integer> noveltyImportedIndexes;

	/**
	 * Arbol jerarquico con la estructura de sistemas para el chain
	 */
	private final RMDTree tree;

	/**
	 * mapa de avisos por cada equipo
	 */
	Map<String, List<IRMDNotice>> mapNotice;

	/**
	 * numero de avisos a generar
	 */
	int numberOfNotices = 0;

	FindByNickCriteria findByNickCriteria = new FindByNickCriteria();

	Subsystem root;

	/**
	 * Detenciones a exportar a planillas
	 */
	private List<IRMDStop> stopsToExport;
	/**
	 * Performances a exportar a planillas
	 */
	private List<IRMDPerformance> performancesToExport;

	/**
	 * novedades a exportar a planillas
	 */
	private List<IRMDNovelty> noveltysToExport;

	/**
	 * constructor principal de la clase
	 * 
	 * @param mapSource
	 * @param mapStopExtractor
	 * @param configurations
	 * @param mapStopsSources
	 * @param mapStopsDB
	 * @param mapStopsHidden
	 * @param mapStopsHiddenDB
	 * @param mapPerformance
	 * @param mapPerformanceDB
	 * @param mapPerformanceSources
	 * @param mapNovelty
	 * @param mapNoveltyDB
	 * @param mapProduction
	 * @param stopImportedIndexes
	 * @param performanceImportedIndexes
	 * @param noveltyImportedIndexes
	 * @param mapStops
	 * @param tree
	 * @param rootSs
	 */
	public RMDProcessorManager(final Map<String, ISource> mapSource,
			final Map<String, IStopExtractor> mapStopExtractor,
			final Map<String, RMDConfiguration> configurations,
			final Map<String, List<IRMDStop>> mapStopsSources,
			final Map<String, List<IRMDStop>> mapStopsDB,
			final Map<String, List<IRMDStop>> mapStopsHidden,
			final Map<String, List<IRMDStop>> mapStopsHiddenDB,
			final Map<String, List<IRMDPerformance>> mapPerformance,
			final Map<String, List<IRMDPerformance>> mapPerformanceDB,
			final Map<String, List<IRMDPerformance>> mapPerformanceSources,
			final Map<String, List<IRMDNovelty>> mapNovelty,
			final Map<String, List<IRMDNovelty>> mapNoveltyDB,
			final Map<String, List<RMDProduction>> mapProduction,
			final List<Integer> stopImportedIndexes,
			final List<Integer> performanceImportedIndexes,
			final List<Integer> noveltyImportedIndexes,
			final Map<String, List<IRMDStop>> mapStops, final RMDTree tree,
			Subsystem rootSs) {

		this.mapSource = mapSource;
		this.configurations = configurations;
		this.mapStopExtractor = mapStopExtractor;
		this.mapStopsSources = mapStopsSources;
		this.mapStopsDB = mapStopsDB;

		this.mapStopsHidden = mapStopsHidden;
		this.mapStopsHiddenDB = mapStopsHiddenDB;

		this.mapPerformance = mapPerformance;
		this.mapPerformanceDB = mapPerformanceDB;
		this.mapPerformanceSource = mapPerformanceSources;

		this.stopImportedIndexes = stopImportedIndexes;
		this.performanceImportedIndexes = performanceImportedIndexes;

		this.mapNovelty = mapNovelty;
		this.mapNoveltyDB = mapNoveltyDB;
		this.noveltyImportedIndexes = noveltyImportedIndexes;

		this.mapProduction = mapProduction;

		this.mapStops = mapStops;
		this.tree = tree;
		this.root = rootSs;

	}

	/**
	 * genera los avisos de eventos segun el modo de importacion de la fuente
	 * SAP
	 */
	public void generateNotices() {
		numberOfNotices = 0;
		// The counter and the map are reset on every call, so a repeated call does not
		// double-count notices.
		mapNotice = new HashMap<String, List<IRMDNotice>>();

		// The cast assumes a source labeled "SAP" is configured and is a SAPWSSource; a missing
		// source fails with a NullPointerException.
		ISource source = mapSource.get("SAP");
		SAPWSSource sapSource = (SAPWSSource) source;

		int mode = sapSource.getImportType();

		// Import type 1 builds notices only from stops and passes the mode to each notice; any
		// other value also builds notices from novelties.
		if (mode == 1) {
			generateNoticesFromStops(mode);
		} else {
			generateNoticesFromStops();
			generateNoticesFromNoveltys();
		}

	}

	/**
	 * genera los avisos de eventos desde las detenciones con el modo indicado
	 * 
	 * @param mode
	 */
	public void generateNoticesFromStops(int mode) {
		Set<Map.Entry<String, List<IRMDStop>>> entrySet = mapStops.entrySet();

		Iterator<Map.Entry<String, List<IRMDStop>>> it = entrySet.iterator();

		while (it.hasNext()) {
			List<IRMDNotice> notices = new ArrayList<IRMDNotice>();

			Map.Entry<String, List<IRMDStop>> entry = it
					.next();

			String codigoEquipo = entry.getKey();// codigo Equipo

			log.debug("Revisando: " + codigoEquipo);

			// lista de las detenciones para el equipo
			List<IRMDStop> stops = entry.getValue();

			String nombreEquipo = null;

			// The equipment name is looked up only when there are stops; search is assumed to
			// always find the nickname, because a null result would throw at getName.
			if (!stops.isEmpty()) {
				this.findByNickCriteria.setNick(codigoEquipo);
				Subsystem ss = this.root.search(findByNickCriteria);
				nombreEquipo = ss.getName();
			} else {
				log.debug("Listado de detenciones Vacia!");
			}

			Iterator it2 = stops.listIterator();

			while (it2.hasNext()) {

				IRMDStop stop = (IRMDStop) it2.next();
				// detencion seleccionada que no pertenece a un aviso
				if (stop.getEnviarAviso()
						&& stop.getAviso().equals(Keys.NO_CONFIGURADO)) {

					log.debug("Generando Aviso para: "
							+ stop.getCodigoDetencion());

					Date fechaInicioParada = stop.getFechaInicioDetencion();
					// An open stop is sent with no end date.
					Date fechaTerminoParada = stop.isAbierta() ? null : stop
							.getFechaTerminoDetencion();

					String tipoDetencion = stop.getTipoDetencion();

					// An unset type becomes a null TupleType instead of being parsed.
					TupleType tt = tipoDetencion
							.equals(Keys.NO_CONFIGURADO) ? null
							: TupleType.parse(tipoDetencion);

					String usuarioUltimaMod = stop.getUsuarioUltimaMod();

					String comentario = stop.getComentario();

					IRMDNotice notice = null;

					notice = new RMDNotice(mode, codigoEquipo, nombreEquipo,
							fechaInicioParada, fechaTerminoParada, tt,
							usuarioUltimaMod, comentario, stop);

					log.debug("Aviso Generado");

					notices.add(notice);

					numberOfNotices++;

					stop.setNotice(notice);

				}
			}

			if (!notices.isEmpty()) {
				// Equipment with no new notices gets no entry. If stops and novelties both produce
				// notices for the same equipment, the novelty list replaces the stop list in the
				// map, while numberOfNotices still counts both.
				mapNotice.put(codigoEquipo, notices);
			}
		}
	}

	/**
	 * genera los avisos de eventos desde las detenciones
	 */
	public void generateNoticesFromStops() {
		Set<Map.Entry<String, List<IRMDStop>>> entrySet = mapStops.entrySet();

		Iterator<Map.Entry<String, List<IRMDStop>>> it = entrySet.iterator();

		while (it.hasNext()) {
			List<IRMDNotice> notices = new ArrayList<IRMDNotice>();

			Map.Entry<String, List<IRMDStop>> entry = it
					.next();

			String codigoEquipo = entry.getKey();// codigo Equipo

			// lista de las detenciones para el equipo
			List<IRMDStop> stops = entry.getValue();

			String nombreEquipo = null;

			if (!stops.isEmpty()) {
				this.findByNickCriteria.setNick(codigoEquipo);
				Subsystem ss = this.root.search(findByNickCriteria);
				nombreEquipo = ss.getName();
			}

			Iterator it2 = stops.listIterator();

			while (it2.hasNext()) {

				IRMDStop stop = (IRMDStop) it2.next();
				// detencion seleccionada que no pertenece a un aviso
				if (stop.getEnviarAviso()
						&& stop.getAviso().equals(Keys.NO_CONFIGURADO)) {

					Date fechaInicioParada = stop.getFechaInicioDetencion();
					Date fechaTerminoParada = stop.isAbierta() ? null : stop
							.getFechaTerminoDetencion();

					String tipoDetencion = stop.getTipoDetencion();

					TupleType tt = tipoDetencion
							.equals(Keys.NO_CONFIGURADO) ? null
							: TupleType.parse(tipoDetencion);

					String usuarioUltimaMod = stop.getUsuarioUltimaMod();

					String comentario = stop.getComentario();

					IRMDNotice notice = null;

					notice = new RMDNotice(codigoEquipo, nombreEquipo,
							fechaInicioParada, fechaTerminoParada, tt,
							usuarioUltimaMod, comentario, stop);

					notices.add(notice);

					numberOfNotices++;

					stop.setNotice(notice);

				}
			}

			if (!notices.isEmpty()) {
				mapNotice.put(codigoEquipo, notices);
			}
		}
	}

	/**
	 * genera los avisos de eventos desde las novedades
	 */
	public void generateNoticesFromNoveltys() {
		Set<Map.Entry<String, List<IRMDNovelty>>> entrySet = mapNovelty
				.entrySet();

		Iterator<Map.Entry<String, List<IRMDNovelty>>> it = entrySet.iterator();

		while (it.hasNext()) {
			List<IRMDNotice> notices = new ArrayList<IRMDNotice>();

			Map.Entry<String, List<IRMDNovelty>> entry = it
					.next();

			String codigoEquipo = entry.getKey();// codigo Equipo

			// lista de las novedades para el equipo
			List<IRMDNovelty> noveltys = entry.getValue();

			String nombreEquipo = null;

			if (!noveltys.isEmpty()) {
				this.findByNickCriteria.setNick(codigoEquipo);
				Subsystem ss = this.root.search(findByNickCriteria);
				nombreEquipo = ss.getName();
			}

			Iterator it2 = noveltys.listIterator();

			while (it2.hasNext()) {

				IRMDNovelty novelty = (IRMDNovelty) it2.next();

				if (novelty.getEnviarAviso()
						&& novelty.getAviso().equals(Keys.NO_CONFIGURADO)) {

					Date fechaInicioParada = novelty.getFechaInicio();
					Date fechaTerminoParada = novelty.getFechaTermino();

					String tipoDetencion = novelty.getTipo();

					TupleType tt = tipoDetencion
							.equals(Keys.NO_CONFIGURADO) ? null
							: TupleType.parse(tipoDetencion);

					String usuarioUltimaMod = novelty.getUsuarioUltimaMod();

					String comentario = novelty.getComentario();

					IRMDNotice notice = null;

					notice = new RMDNotice(codigoEquipo, nombreEquipo,
							fechaInicioParada, fechaTerminoParada, tt,
							usuarioUltimaMod, comentario, novelty);

					notices.add(notice);

					numberOfNotices++;

					novelty.setNotice(notice);

				}
			}

			if (!notices.isEmpty()) {
				mapNotice.put(codigoEquipo, notices);
			}
		}
	}

	/**
	 * Obtiene el mapa con avisos como valores
	 * 
	 * @return
	 */
	public Map<String, List<IRMDNotice>> getMapNotice() {
		return mapNotice;
	}

	/**
	 * obtiene la cantidad de avisos
	 * 
	 * @return
	 */
	public int getNumberOfNotices() {
		return this.numberOfNotices;
	}

	/**
	 * Extrae los eventos desde las fuentes. Cuando se carga mas de una fuente,
	 * las detenciones nuevas ya contenidas en la lista existente del equipo se
	 * descartan
	 * 
	 * @param start
	 * @param end
	 * @throws StopExtractorException
	 */
	public int extractDataFromSources(Date start, Date end)
			throws StopExtractorException {

		/*
		 * Iterando sobre el mapa de fuentes
		 */
		Set<Map.Entry<String, ISource>> entrySet = this.mapSource.entrySet();

		Iterator<Map.Entry<String, ISource>> sourcesIterator = entrySet
				.iterator();

		int totalDets = 0;

		while (sourcesIterator.hasNext()) {

			Map.Entry<String, ISource> currentEntry = sourcesIterator
					.next();
			ISource source = currentEntry.getValue();

			String label = source.getDescriptorName();

			if (source.isSuccessfullyConnected()) {

				RMDConfiguration configuration = this.configurations
						.get("PLANTA");

				IStopExtractor extractor = StopExtractorFactory.create(source,
						configuration);

				extractor.getSourceCode();
				String loaderLabel = source.getDescriptorName();
				this.mapStopExtractor.put(loaderLabel, extractor);

				// Database (warehouse) extractors are skipped here; their data is loaded only
				// through extractDataFromDB.
				if (extractor instanceof IStopBasicExtractor && !(extractor instanceof WarehouseStopBasicExtractor)) {

					try {

						IStopExtractor basicExtractor = extractor;

						basicExtractor.extractData(start, end);

						Map<String, List<IRMDStop>> data = basicExtractor
								.getData();

						if (extractor instanceof DispatchStopBasicExtractor) {

							DispatchStopBasicExtractor extractorDispatch = (DispatchStopBasicExtractor) extractor;

							// Dispatch data is passed to backTrackGroupedStop before it is merged;
							// the call receives the map itself.
							extractorDispatch
									.backTrackGroupedStop(data, start, end);

						}

						Map<String, List<IRMDStop>> hiddenData = basicExtractor
								.getHiddenData();

						Set<String> set = data.keySet();
						for (String machine : set) {
							List<IRMDStop> stopList = data.get(machine);

							// With more than one source, new stops already in the existing list
							// are removed from stopList before the two are concatenated. Only the
							// stops that remain are counted in totalDets.
							if (this.mapStopsSources.containsKey(machine)) {

								List<IRMDStop> tempList = new ArrayList<IRMDStop>(
										this.mapStopsSources.get(machine));

								if (stopList.size() > 0) {
									// checkNewStops removes items from the extractor's own list in
									// place.
									this.checkNewStops(stopList, tempList);
								}

								tempList.addAll(stopList);

								this.mapStopsSources.put(machine, tempList);

							} else {

								this.mapStopsSources.put(machine, stopList);

							}

							totalDets += stopList.size();

						}

						Set<String> hiddenSet = hiddenData.keySet();
						for (String machine : hiddenSet) {
							List<IRMDStop> stopList = hiddenData.get(machine);

							if (this.mapStopsHidden.containsKey(machine)) {

								List<IRMDStop> tempList = new ArrayList<IRMDStop>(
										this.mapStopsHidden.get(machine));

								if (stopList.size() > 0) {
									this.checkNewStops(stopList, tempList);
								}

								tempList.addAll(stopList);
								this.mapStopsHidden.put(machine, tempList);

							} else {

								this.mapStopsHidden.put(machine, stopList);

							}
						}

					} catch (SQLException ex) {

						throw new StopExtractorException(ex.getMessage(), label);

					} catch (NoMappingException ex) {

						throw new StopExtractorException(ex.getMessage(), label);

					} catch (FieldSourceException ex) {

						throw new StopExtractorException(ex.getMessage(), label);

					}
				}

				/* aplicacion de corte por turno en una fuente */
				RMDDataManager manager = RMDDataManager.getInstance();

				// The shift split runs once per connected source and always covers all of
				// mapStopsSources, so stops that were already split are checked again. It needs
				// every stop to have an end date.
				if (manager.getData().getSplitStopsOnShiftChange()) {
					this.shiftSplitStops(start, end);
				}

				/*
				 * Creando el extractor de variables de produccion
				 */
				configuration = this.configurations
						.get("PLANTA_PRODUCCIONVARS");

				IProductionExtractor prodExtractor = ProductionExtractorFactory
						.create(source, configuration);

				try {

					if (prodExtractor != null) {

						IProductionExtractor basicExtractor = prodExtractor;

						log.debug("iniciando proceso de extraccionde  variables de produccion");

						basicExtractor.extractData(start, end);

						Map<String, List<RMDProduction>> data = basicExtractor
								.getData();

						Set<String> set = data.keySet();
						for (String machine : set) {
							List<RMDProduction> productionList = data
									.get(machine);

							if (this.mapProduction.containsKey(machine)) {

								List<RMDProduction> tempList = new ArrayList<RMDProduction>(
										this.mapProduction.get(machine));
								tempList.addAll(productionList);
								this.mapProduction.put(machine, tempList);

							} else {

								this.mapProduction
										.put(machine, productionList);

							}
						}

						log.debug("variables de produccion extraidas");

					}

				} catch (Exception ex) {

					System.out.println(ex);
					ex.printStackTrace();
					log.debug(ex.getMessage(), ex);

				}

				/*
				 * Creando extractor para las performance.
				 */
				if (PerformancePropertiesManager.hasPerformance()) {
					log.debug("Iniciando extraccion PPR");
					try {

						configuration = this.configurations
								.get("PLANTA_PERFORMANCE");
						IPerformanceExtractor performanceExtractor = PerformanceExtractorFactory
								.create(source, configuration);

						if (performanceExtractor instanceof IPerformanceExtractor
								&& !(performanceExtractor instanceof WarehousePerformanceBasicExtractor)) {

							performanceExtractor.extractData(start, end);

							Map<String, List<IRMDPerformance>> data = performanceExtractor
									.getData();

							Set<String> set = data.keySet();
							for (String machine : set) {
								List<IRMDPerformance> performanceList = data
										.get(machine);

								if (this.mapPerformanceSource
										.containsKey(machine)) {

									List<IRMDPerformance> tempList = new ArrayList<IRMDPerformance>(
											this.mapPerformanceSource
													.get(machine));
									tempList.addAll(performanceList);
									this.mapPerformanceSource.put(machine,
											tempList);

								} else {

									this.mapPerformanceSource.put(machine,
											performanceList);

								}
							}
						}

						log.debug("PPR extraidas");

					} catch (Exception ex) {

						System.out.println(ex);
						ex.printStackTrace();
						log.info(ex);
						log.debug(ex);

					}

				}

				/* extraccion de novedades */
				if (NoveltyPropertiesManager.hasNovelty()) {

					log.debug("Iniciando extraccion de novedades");

					try {

						configuration = this.configurations
								.get("PLANTA");

						INoveltyExtractor noveltyExtractor = NoveltyExtractorFactory
								.create(source, configuration);

						// The novelty data extracted from the source is never read back or merged
						// into any map here.
						if (noveltyExtractor instanceof INoveltyExtractor
								&& !(noveltyExtractor instanceof WarehouseNoveltyBasicExtractor)) {

							noveltyExtractor.extractData(start, end);

						}

						log.debug("novedades extraidas");

					} catch (Exception ex) {

						System.out.println(ex);
						log.info(ex);

					}

				}
			}
		}
		// Returns the stop count before shift splitting and without hidden stops.
		return totalDets;
	}

	/**
	 * Evita agregar detenciones ya registradas en la lista de antiguas
	 * 
	 * @param newStops
	 * @param oldStops
	 */
	private void checkNewStops(List<IRMDStop> newStops,
			List<IRMDStop> oldStops) {

		List<IRMDStop> stopsToRemove = new ArrayList<IRMDStop>();

		Iterator itNew = newStops.listIterator();

		while (itNew.hasNext()) {

			IRMDStop newStop = (IRMDStop) itNew.next();

			if (newStop.isContained(oldStops)) {

				stopsToRemove.add(newStop);

			}
		}

		// removeAll changes the caller's list, so the extractor's own data loses the duplicates
		// too.
		newStops.removeAll(stopsToRemove);

	}

	/**
	 * Extrae los eventos desde la base de datos
	 * 
	 * @param labelWarehouse
	 * @param start
	 * @param end
	 * @return el numero de detenciones, performance y novedades cargadas
	 * @throws StopExtractorException
	 */
	public int[] extractDataFromDB(String labelWarehouse, Date start, Date end)
			throws StopExtractorException {

		/* 0 numero de detenciones 1 numero de performance 2 numero de novedades */
		int[] nStopsPerformancesNov = { 0, 0, 0 };

		int nDets = 0;
		int nPerf = 0;
		int nNovel = 0;

		ISource source = this.mapSource.get(labelWarehouse);
		WarehouseSource warehouse = (WarehouseSource) source;
		if (warehouse.isSuccessfullyConnected()) {
			try {

				RMDConfiguration configuration = this.configurations
						.get("PLANTA");
				IStopExtractor stopExtractor = StopExtractorFactory.create(
						warehouse, configuration);
				WarehouseStopBasicExtractor aStopExtractor = (WarehouseStopBasicExtractor) stopExtractor;
				aStopExtractor.extractData(start, end);

				Map<String, List<IRMDStop>> stopData = aStopExtractor.getData();
				Map<String, List<IRMDStop>> stopHiddenData = aStopExtractor
						.getHiddenData();

				Set<String> hstopSet = stopHiddenData.keySet();
				for (String machine : hstopSet) {
					List<IRMDStop> hstopList = stopHiddenData.get(machine);

					if (this.mapStopsHiddenDB.containsKey(machine)) {

						List<IRMDStop> tempStopList = new ArrayList<IRMDStop>(
								this.mapStopsHiddenDB.get(machine));

						tempStopList.addAll(hstopList);
						this.mapStopsHiddenDB.put(machine, tempStopList);

					} else {

						this.mapStopsHiddenDB.put(machine, hstopList);

					}
				}

				// The imported indexes are replaced, not appended, on each call. The stop count
				// comes from them and not from the map sizes.
				this.stopImportedIndexes = aStopExtractor.getImportedIndexes();

				nDets = this.stopImportedIndexes.size();

				Set<String> stopSet = stopData.keySet();
				for (String machine : stopSet) {
					List<IRMDStop> stopList = stopData.get(machine);

					if (this.mapStopsDB.containsKey(machine)) {

						List<IRMDStop> tempStopList = new ArrayList<IRMDStop>(
								this.mapStopsDB.get(machine));
						tempStopList.addAll(stopList);
						this.mapStopsDB.put(machine, tempStopList);

					} else {

						this.mapStopsDB.put(machine, stopList);

					}
				}

				/* extraccion de las performance */
				if (PerformancePropertiesManager.hasPerformance()) {

					configuration = this.configurations
							.get("PLANTA_PERFORMANCE");
					IPerformanceExtractor performanceExtractor = PerformanceExtractorFactory
							.create(warehouse, configuration);
					WarehousePerformanceBasicExtractor aPerformanceExtractor = (WarehousePerformanceBasicExtractor) performanceExtractor;
					aPerformanceExtractor.extractData(start, end);

					Map<String, List<IRMDPerformance>> performanceData = aPerformanceExtractor
							.getData();

					this.performanceImportedIndexes = aPerformanceExtractor
							.getImportedIndexes();

					nPerf = this.performanceImportedIndexes.size();

					Set<String> performanceSet = performanceData.keySet();
					for (String machine : performanceSet) {
						List<IRMDPerformance> performanceList = performanceData
								.get(machine);

						if (this.mapPerformanceDB.containsKey(machine)) {

							List<IRMDPerformance> tempPerformanceList = new ArrayList<IRMDPerformance>(
									this.mapPerformanceDB.get(machine));
							tempPerformanceList.addAll(performanceList);
							this.mapPerformanceDB.put(machine,
									tempPerformanceList);

						} else {

							this.mapPerformanceDB.put(machine, performanceList);

						}
					}
				}

				/* extraccion de novedades */
				if (NoveltyPropertiesManager.hasNovelty()) {

					configuration = this.configurations
							.get("PLANTA");
					INoveltyExtractor noveltyExtractor = NoveltyExtractorFactory
							.create(warehouse, configuration);

					WarehouseNoveltyBasicExtractor aNoveltyExtractor = (WarehouseNoveltyBasicExtractor) noveltyExtractor;

					aNoveltyExtractor.extractData(start, end);

					Map<String, List<IRMDNovelty>> noveltyData = aNoveltyExtractor
							.getData();

					this.noveltyImportedIndexes = aNoveltyExtractor
							.getImportedIndexes();

					nNovel = this.noveltyImportedIndexes.size();

					Set<String> noveltySet = noveltyData.keySet();
					for (String machine : noveltySet) {
						List<IRMDNovelty> noveltyList = noveltyData
								.get(machine);

						if (this.mapNoveltyDB.containsKey(machine)) {

							List<IRMDNovelty> tempNoveltyList = new ArrayList<IRMDNovelty>(
									this.mapNoveltyDB.get(machine));
							tempNoveltyList.addAll(noveltyList);
							this.mapNoveltyDB.put(machine, tempNoveltyList);

						} else {

							this.mapNoveltyDB.put(machine, noveltyList);

						}
					}

				}

			} catch (SQLException ex) {

				throw new StopExtractorException(ex.getMessage(), null);
			} catch (NoMappingException ex) {

				throw new StopExtractorException(ex.getMessage(), null);
			} catch (FieldSourceException ex) {

				throw new StopExtractorException(ex.getMessage(), null);
			}

			/* aplicacion de corte por turno en la base de datos */
			RMDDataManager manager = RMDDataManager.getInstance();

			// Database stops are trimmed to the interval only when shift splitting is enabled,
			// matching the source split.
			if (manager.getData().getSplitStopsOnShiftChange()) {
				this.excludeNonShiftStops(this.mapStopsDB, start, end);
			}

		}

		nStopsPerformancesNov[0] = nDets;
		nStopsPerformancesNov[1] = nPerf;
		nStopsPerformancesNov[2] = nNovel;

		return nStopsPerformancesNov;
	}

	/**
	 * Carga detenciones desde la base de datos que no han sido exportadas
	 * 
	 * @param labelWarehouse
	 * @return
	 * @throws StopExtractorException
	 */

	public int extractStopsFromDBToExport(String labelWarehouse)
			throws StopExtractorException {

		int nDets = 0;

		RMDConfiguration configuration = this.configurations
				.get("PLANTA");
		WarehouseSource warehouse = (WarehouseSource) this.mapSource
				.get(labelWarehouse);

		if (warehouse.isSuccessfullyConnected()) {

			IStopExtractor extractor = StopExtractorFactory.create(warehouse,
					configuration);

			try {

				WarehouseStopBasicExtractor aExtractor = (WarehouseStopBasicExtractor) extractor;

				aExtractor.extractDataToExport();

				this.stopsToExport = aExtractor.getDataToExport();

				nDets = this.stopsToExport.size();

			} catch (SQLException ex) {

				throw new StopExtractorException(ex.getMessage(), null);
			} catch (NoMappingException ex) {

				throw new StopExtractorException(ex.getMessage(), null);
			} catch (FieldSourceException ex) {

				throw new StopExtractorException(ex.getMessage(), null);
			}
		}

		return nDets;

	}

	/**
	 * Carga performances desde la base de datos que no han sido exportadas
	 * 
	 * @param labelWarehouse
	 * @return
	 * @throws StopExtractorException
	 */

	public int extractPerformancesFromDBToExport(String labelWarehouse)
			throws StopExtractorException {

		int nDets = 0;

		RMDConfiguration configuration = this.configurations
				.get("PLANTA_PERFORMANCE");

		WarehouseSource warehouse = (WarehouseSource) this.mapSource
				.get(labelWarehouse);

		if (warehouse.isSuccessfullyConnected()) {

			IPerformanceExtractor extractor = PerformanceExtractorFactory
					.create(warehouse, configuration);

			try {

				WarehousePerformanceBasicExtractor aExtractor = (WarehousePerformanceBasicExtractor) extractor;

				aExtractor.extractDataToExport();

				this.performancesToExport = aExtractor.getDataToExport();

				nDets = this.performancesToExport.size();

			} catch (SQLException ex) {

				throw new StopExtractorException(ex.getMessage(), null);
			} catch (NoMappingException ex) {

				throw new StopExtractorException(ex.getMessage(), null);
			} catch (FieldSourceException ex) {

				throw new StopExtractorException(ex.getMessage(), null);
			}
		}

		return nDets;

	}

	/**
	 * Carga novedades desde la base de datos que no han sido exportadas
	 * 
	 * @param labelWarehouse
	 * @return
	 * @throws StopExtractorException
	 */

	public int extractNoveltysFromDBToExport(String labelWarehouse)
			throws StopExtractorException {

		int nDets = 0;

		Set<String> configSet = this.configurations.keySet();
		for (String conf : configSet) {

			RMDConfiguration configuration = this.configurations.get(conf);
			WarehouseSource warehouse = (WarehouseSource) this.mapSource
					.get(labelWarehouse);

			if (warehouse.isSuccessfullyConnected()) {

				INoveltyExtractor extractor = NoveltyExtractorFactory.create(
						warehouse, configuration);

				try {

					WarehouseNoveltyBasicExtractor aExtractor = (WarehouseNoveltyBasicExtractor) extractor;
					aExtractor.extractDataToExport();
					this.noveltysToExport = aExtractor.getDataToExport();
					nDets = this.noveltysToExport.size();

				} catch (SQLException ex) {

					throw new StopExtractorException(ex.getMessage(), null);
				} catch (NoMappingException ex) {

					throw new StopExtractorException(ex.getMessage(), null);
				} catch (FieldSourceException ex) {

					throw new StopExtractorException(ex.getMessage(), null);
				}
				// Stops at the first connected warehouse; with the same label on each pass, the
				// loop works like a single check, but which configuration is used depends on
				// HashMap order.
				break;
			}
		}

		return nDets;

	}

	public List<IRMDStop> getStopsToExport() {
		return stopsToExport;
	}

	public List<IRMDPerformance> getPerformancesToExport() {
		return performancesToExport;
	}

	public List<IRMDNovelty> getNoveltysToExport() {
		return noveltysToExport;
	}

	/**
	 * limpia las estructuras de detenciones, performance y novedades usadas
	 * para exportar
	 */
	public void cleanDataToExport() {
		// stopsToExport is null unless extractStopsFromDBToExport ran; the other lists are cleared
		// only when their feature is enabled.
		this.stopsToExport.clear();
		if (PerformancePropertiesManager.hasPerformance()) {
			this.performancesToExport.clear();
		}

		if (NoveltyPropertiesManager.hasNovelty()) {
			this.noveltysToExport.clear();
		}

	}

	/**
	 * retorna los indices de las detenciones importadas
	 * 
	 * @return
	 */
	public List<Integer> getStopImportedIndexes() {
		return this.stopImportedIndexes;
	}

	/**
	 * retorna los indices de las performance importadas
	 * 
	 * @return
	 */
	public List<Integer> getPerformanceImportedIndexes() {
		return this.performanceImportedIndexes;
	}

	/**
	 * retorna los indices de las novedades importadas
	 * 
	 * @return
	 */
	public List<Integer> getNoveltyImportedIndexes() {
		return this.noveltyImportedIndexes;
	}

	/**
	 * Forma el mapa de detenciones a trabajar. Cruza todas las detenciones
	 * desde la base de datos, las importadas y las escondidas
	 * 
	 * @param start
	 * @param end
	 * @return
	 */

	public int crossCheckedMapStops(final Date start, final Date end) {
		return crossCheckedMapStops(start, end, false);
	}

	public int crossCheckedMapStops(final Date start, final Date end,
			final boolean isServer) {

		int totalDets = 0;

		// Rebuilds mapStops from nothing: every node in the chain gets an empty list first, so
		// database or source stops for equipment outside the tree are ignored (database) or would
		// fail (source).
		this.mapStops.clear();

		// creating the list for any existing nodes

		Chain chain = RMDDataManager.getInstance().getChain();

		IMesNode root = chain.getRootSubsystem();

		ISubsystemVisitor visitor = new ISubsystemVisitor() {

			@Override
			public void visit(final Subsystem node) {
				String nickname = node.getNickname();
				if (!mapStops.containsKey(nickname)) {
					mapStops.put(nickname, new ArrayList<IRMDStop>());
				}

			}

		};

		root.preOrden((IMesNodeVisitor) visitor);

		Set<Map.Entry<String, List<IRMDStop>>> setDB = this.mapStopsDB
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDStop>>> itDB = setDB.iterator();
		while (itDB.hasNext()) {

			Map.Entry<String, List<IRMDStop>> entry = itDB
					.next();
			String codigoEquipo = entry.getKey();

			List<IRMDStop> stopsDB = entry.getValue();

			// Database stops go in first, so a source stop equal to one of them is discarded by
			// the isContained check further down.
			if (stopsDB.size() > 0) {
				List<IRMDStop> stops = this.mapStops
						.get(codigoEquipo);
				if (stops != null) {
					stops.addAll(stopsDB);
				}
			}
		}

		Set<Map.Entry<String, List<IRMDStop>>> setSources = this.mapStopsSources
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDStop>>> itSources = setSources
				.iterator();

		// Ahora se cruzaran las detenciones correspondientes desde la base de
		// datos con las importadas.

		int stopCounter = 0;// numero de detencion

		// Se agregan las detenciones importadas no contenidas y dentro del
		// intervalo
		while (itSources.hasNext()) {
			Map.Entry<String, List<IRMDStop>> entry = itSources
					.next();

			String codigoEquipo = entry.getKey();

			List<IRMDStop> stopsSources = entry.getValue();

			List<IRMDStop> stops = this.mapStops
					.get(codigoEquipo);

			if (stopsSources.size() > 0) {
				List<IRMDStop> stopsToAdd = new ArrayList<IRMDStop>();
				Iterator it = stopsSources.listIterator();
				while (it.hasNext()) {

					IRMDStop stopSource = (IRMDStop) it.next();

					// stops is null for a source equipment code that has no node in the chain
					// tree, and addAll below would then throw.
					if (!stopSource.isContained(stops)
							&& stopSource.isOnRange(start, end, isServer)) {
						stopsToAdd.add(stopSource);
					}
				}
				if (stopsToAdd.size() > 0) {
					stops.addAll(stopsToAdd);
					Collections.sort(stops);
				}
			}
		}

		// comprobacion de identidad y filtros
		this.selfCheckStopMap(this.mapStops, false);

		Set<Map.Entry<String, List<IRMDStop>>> set = this.mapStops.entrySet();

		Iterator<Map.Entry<String, List<IRMDStop>>> it = set.iterator();

		while (it.hasNext()) {

			Map.Entry<String, List<IRMDStop>> entry = it
					.next();
			totalDets += entry.getValue().size();

		}

		this.crossCheckedMapStopHidden();

		return totalDets;
	}

	/**
	 * evalua si una detencion debe pasar a las escondidas
	 * 
	 * @param stop
	 * @return
	 */
	private boolean isNewHiddenStop(IRMDStop stop) {
		// Debe ser agregada como hidden si se cumple que la parada es filtrada

		RMDConfiguration configuration = this.configurations
				.get("PLANTA");
		Map<String, Double> conf = configuration.getFilters();
		HashMap<String, Boolean> filteredTypes = new HashMap<String, Boolean>();

		for (TupleType tt : TupleType.values()) { // cambio de lista a
													// diccionario
			String filterName = FilterManager.getFilterExceptionName(tt);

			Boolean value = FilterManager.getBooleanFromDouble(conf
					.get(filterName));
			filteredTypes.put(tt.getName(), value);
		}

		// false en el mapa booleano excluye el tipo del filtro
		if (filteredTypes.get(stop.getTipoDetencion()) != null
				&& !filteredTypes.get(stop.getTipoDetencion())) {
			return false;
		}

		Long duracion = stop.getDuracionDetencion();

		Double filtervalue = FilterManager.getMillsFromDouble(conf
				.get("IntervalStopFilter2TO"),
				conf.get("IntervalStopFilter2UNIT"));

		// A stop is hidden when its duration is shorter than the configured threshold;
		// getMillsFromDouble turns the value and unit into milliseconds. A null duration would
		// throw on unboxing.
		return duracion < filtervalue;

	}

	/**
	 * Combina las detenciones escondidas del source con las de la base de
	 * datos y elimina duplicados
	 */
	public void crossCheckedMapStopHidden() {

		Map<String, List<IRMDStop>> fullmapHidden = MapUtilities
				.MergeStopMaps(this.mapStopsHidden, this.mapStopsHiddenDB);

		// The cast assumes MergeStopMaps returns a HashMap; the copy keeps the merged data
		// available after mapStopsHidden is cleared below.
		Map<String, List<IRMDStop>> tempMap = MapUtilities
				.stopMapCopy((HashMap<String, List<IRMDStop>>) fullmapHidden);

		this.mapStopsHidden.clear();

		// Volcando la informacion del map temporal al mapa de detenciones
		// escondidas

		Set<String> set = tempMap.keySet();

		for (String machine : set) {

			// equipo sin detenciones escondidas en la base de datos

			if (!this.mapStopsHiddenDB.containsKey(machine)) {

				if (mapStopsHidden.containsKey(machine)) {

					mapStopsHidden.get(machine).addAll(tempMap.get(machine));

				} else {
					List<IRMDStop> tStopList = new ArrayList<IRMDStop>(
							tempMap.get(machine));
					mapStopsHidden.put(machine, tStopList);
				}

			} else // en este caso seran revisadas una a una las detenciones en
					// la base de datos
			{

				for (IRMDStop tStop : tempMap.get(machine)) {

					if (!tStop.isContained(this.mapStopsHiddenDB.get(machine))) {

						if (this.mapStopsHidden.containsKey(machine)) {
							this.mapStopsHidden.get(machine).add(tStop);

						} else {

							List<IRMDStop> tStopList = new ArrayList<IRMDStop>();
							tStopList.add(tStop);
							this.mapStopsHidden.put(machine, tStopList);
						}
					}

				}

				if (this.mapStopsHidden.containsKey(machine)) {
					this.mapStopsHidden.get(machine).addAll(
							this.mapStopsHiddenDB.get(machine));
				} else {
					List<IRMDStop> tStopList = new ArrayList<IRMDStop>(
							this.mapStopsHiddenDB.get(machine));
					this.mapStopsHidden.put(machine, tStopList);
				}

			}

		}

		// comprobacion de identidad en las detenciones escondidas
		this.selfCheckStopMap(this.mapStopsHidden, true);
	}

	/**
	 * Es formado un Map<String,List<IRMDPerformance>> de performance para
	 * exportar. Cruza todas las performance desde la base de datos y las
	 * importadas
	 * 
	 * @param start
	 * @param end
	 * @return numero de performance para exportar
	 */
	public int crossCheckedMapPerformance(Date start, Date end) {

		int totalPerfs = 0;
		/* limpiando el mapa de performance */
		this.mapPerformance.clear();

		// creating the list for any existing node

		Chain chain = RMDDataManager.getInstance().getChain();

		IMesNode root = chain.getRootSubsystem();

		ISubsystemVisitor visitor = new ISubsystemVisitor() {

			@Override
			public void visit(final Subsystem node) {
				String nickname = node.getNickname();
				if (!mapPerformance.containsKey(nickname)) {
					mapPerformance.put(nickname, new ArrayList<IRMDPerformance>());
				}

			}

		};

		root.preOrden((IMesNodeVisitor) visitor);

		Set<Map.Entry<String, List<IRMDPerformance>>> setDB = this.mapPerformanceDB
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDPerformance>>> itDB = setDB
				.iterator();
		while (itDB.hasNext()) {

			Map.Entry<String, List<IRMDPerformance>> entry = itDB
					.next();
			String codigoEquipo = entry.getKey();

			List<IRMDPerformance> perfDB = entry
					.getValue();

			if (perfDB.size() > 0) {
				List<IRMDPerformance> perfs = this.mapPerformance
						.get(codigoEquipo);
				if (perfs != null) {
					perfs.addAll(perfDB);
				}
			}
		}

		Set<Map.Entry<String, List<IRMDPerformance>>> setSources = this.mapPerformanceSource
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDPerformance>>> itSources = setSources
				.iterator();

		// Ahora se cruzaran las performance correspondientes desde la base de
		// datos con las importadas.

		while (itSources.hasNext()) {
			Map.Entry<String, List<IRMDPerformance>> entry = itSources
					.next();

			String codigoEquipo = entry.getKey();

			List<IRMDPerformance> perfSources = entry
					.getValue();

			List<IRMDPerformance> perfs = this.mapPerformance
					.get(codigoEquipo);

			/*
			 * analisis de las performances de la base de datos con el source
			 */

			Iterator itPerfBd = perfs.iterator();
			while (itPerfBd.hasNext()) {
				IRMDPerformance perfBd = (IRMDPerformance) itPerfBd.next();
				// An open performance from the database that no longer equals any source
				// performance is removed before the source items are merged in.
				if (this.isFiltered(perfBd, perfSources)) {
					itPerfBd.remove();
				}
			}

			if (perfSources.size() > 0) {
				List<IRMDPerformance> perfsToAdd = new ArrayList<IRMDPerformance>();
				Iterator it = perfSources.listIterator();
				while (it.hasNext()) {

					IRMDPerformance perfSource = (IRMDPerformance) it.next();

					// A source performance is added only if it is not already contained and falls
					// inside [start, end]; after that the list is sorted and overlaps are
					// resolved.
					if (!perfSource.isContained(perfs)
							&& perfSource.isOnRange(start, end)) {
						perfsToAdd.add(perfSource);
					}
				}
				if (perfsToAdd.size() > 0) {
					perfs.addAll(perfsToAdd);
					Collections.sort(perfs);
					this.correctPerformanceOverlaps(perfs);
				}
			}
		}

		this.selfCheckPerformanceMap(this.mapPerformance);

		Set<Map.Entry<String, List<IRMDPerformance>>> set = this.mapPerformance
				.entrySet();

		Iterator<Map.Entry<String, List<IRMDPerformance>>> it = set.iterator();

		while (it.hasNext()) {

			Map.Entry<String, List<IRMDPerformance>> entry = it
					.next();
			totalPerfs += entry.getValue().size();

		}

		return totalPerfs;

	}

	/**
	 * Es formado un Map<String,List<IRMDNovelty>> novedades para exportar.
	 * Cruza todas las novedades desde la base de datos
	 * 
	 * @param start
	 * @param end
	 * @return numero de novedades para exportar
	 */
	public int crossCheckedMapNovelty(Date start, Date end) {

		int totalNovs = 0;
		/* limpiando el mapa de novedad */
		this.mapNovelty.clear();

		// creating the list for any existing node

		Chain chain = RMDDataManager.getInstance().getChain();

		IMesNode root = chain.getRootSubsystem();

		ISubsystemVisitor visitor = new ISubsystemVisitor() {

			@Override
			public void visit(final Subsystem node) {
				String nickname = node.getNickname();
				if (!mapNovelty.containsKey(nickname)) {
					mapNovelty.put(nickname, new ArrayList<IRMDNovelty>());
				}

			}

		};

		root.preOrden((IMesNodeVisitor) visitor);

		Set<Map.Entry<String, List<IRMDNovelty>>> setDB = this.mapNoveltyDB
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDNovelty>>> itDB = setDB.iterator();
		while (itDB.hasNext()) {

			Map.Entry<String, List<IRMDNovelty>> entry = itDB
					.next();
			String codigoEquipo = entry.getKey();

			List<IRMDNovelty> novelDB = entry.getValue();

			if (novelDB.size() > 0) {
				List<IRMDNovelty> noveltys = this.mapNovelty
						.get(codigoEquipo);
				if (noveltys != null) {
					noveltys.addAll(novelDB);
				}
			}
		}

		this.selfCheckNoveltyMap(this.mapNovelty);

		Set<Map.Entry<String, List<IRMDNovelty>>> set = this.mapNovelty
				.entrySet();

		Iterator<Map.Entry<String, List<IRMDNovelty>>> it = set.iterator();

		while (it.hasNext()) {

			Map.Entry<String, List<IRMDNovelty>> entry = it
					.next();
			totalNovs += entry.getValue().size();

		}

		return totalNovs;

	}

	/**
	 * Revisa las detenciones; segun la fuente, si corresponde, actualiza el
	 * destino final y modo de falla.
	 */
	public void refreshData() {
		// Only one branch runs, chosen by the deployment check and by whether an extractor for
		// that source label was registered during extraction.
		if (Utilities.runningAntamina() && this.mapStopExtractor.get("Dispatch") != null) {

			this.updateDispatchData();

		} else if (Utilities.runningCollahuasi() && this.mapStopExtractor.get("Dispatch") != null) {
			// en este caso no se actualizan los datos
		} else if (Utilities.runningCodelcoDMH() && this.mapStopExtractor.get(ISource.LABEL_SQLSERVER) != null) {
			this.updateSEPData();
		}
	}

	/**
	 * Método para actualizar la correspondencia de MDF entre los catálogos
	 * definidos por SIMOCA mediante los modelos de cada equipo y los definidos
	 * en las fuentes
	 */
	public void updateDispatchMdfData() {
		HashMap<String, String> simocaCatalogues = new HashMap<String, String>();
		List<String> keysToRemove = new ArrayList<String>();
		FailureModeRf fm = new FailureModeRf("", "");

		int nNodes = this.tree.getTreeTableModel().getRowCount();

		for (int row = 0; row < nNodes; row++) {
			// The map is keyed by equipment code, but it is looked up with an int row here, so the
			// lookup uses an Integer key.
			List<IRMDStop> stops = mapStopsSources.get(row);
			if (stops != null && !stops.isEmpty()) {
				IMesNode node = this.tree.getTreeTableModel().getNodeAt(row);
				String catalogName = RMDDataManager.getInstance().getChain()
						.getSimocaManager().getCatalogNameForSs((Subsystem) node);
				Iterator<IRMDStop> itStops = stops.listIterator();
				log.debug("NODO[" + node.getNickname() + "]");
				while (itStops.hasNext()) {
					IRMDStop rData = itStops.next();
					String tipoStr = rData.getTipoDetencion();
					String modoStr = rData.getModoFalla();
					if (!catalogName.isEmpty()) {
						log.debug("\tAnalizando tipo[" + tipoStr + "] mdf[" + modoStr + "]");
						simocaCatalogues.clear();
						Map<String, String> orSimocaCatalogues = RMDDataManager.getInstance()
								.getChain().getSimocaManager().getFailureModeStringFromSimoca(catalogName);
						if (orSimocaCatalogues != null) {
							TupleType tt = TupleType.parse(tipoStr);
							List<FailureModeRf> failureModeList = RMDDataManager
									.getInstance().getChain().getSimocaManager().getListFm(tt, catalogName);
							if (failureModeList != null) {
								log.debug("\tCon catalogo mdf");
								keysToRemove.clear();
								for (Map.Entry<String, String> entry : orSimocaCatalogues.entrySet()) {
									// El codigo de modo de falla es la clave y el nombre es el valor
									String id = entry.getKey();
									String name = entry.getValue();
									simocaCatalogues.put(id, name);
									fm.setCode(id);
									fm.setName(name);
									// se marca para remover el modo de falla que no esta en la lista del tipo
									if (!failureModeList.contains(fm)) {
										keysToRemove.add(id);
									}
								}
								Iterator<String> itList = keysToRemove.listIterator();
								while (itList.hasNext()) {
									String id = itList.next();
									simocaCatalogues.remove(id);
								}
							}
						}

					}
				}
			}
		}

	}

	/**
	 * actualiza las propiedades destino final y modo de falla de las
	 * detenciones de acuerdo al arbol de equipos y a los catalogos de SIMOCA
	 */
	public void updateDispatchData() {
		// Se limpia el subarbol
		List<IMesNode> subtree = new ArrayList<IMesNode>();
		// Se limpia el map para los catalogos
		HashMap<String, String> simocaCatalogues = new HashMap<String, String>();
		List<String> keysToRemove = new ArrayList<String>();
		FailureModeRf fm = new FailureModeRf("", "");

		int nNodes = this.tree.getTreeTableModel().getRowCount();
		IMesNodeVisitor visitor = new IMesNodeVisitor() {
			@Override
			public void visit(final IMesNode node) {
				subtree.add(node);
			}
		};
		for (int row = 0; row < nNodes; row++) {
			IMesNode node = this.tree.getTreeTableModel().getNodeAt(row);
			String nickname = node.getNickname();

			if (mapStops.containsKey(nickname)) {
				subtree.clear();
				// subtree is cleared and refilled with the current node and its descendants for
				// each row that has stops, so matching only looks below this equipment.
				node.preOrden(visitor);

				Iterator<IRMDStop> itStops = mapStops.get(nickname).listIterator();
				while (itStops.hasNext()) {
					// El modo de falla se busca en el catalogo del equipo al cual fue asignada la detencion
					IMesNode nodeAssigned = node;
					IRMDStop rData = itStops.next();

					String destino = rData.getDestinoFinal();
					String destinoStr = rData.getDestinoFinalStr();

					// Como el destino se encuentra sin configurar y la cadena es distinta de la
					// vacia
					if (destino.equals(Keys.NO_CONFIGURADO) && !destinoStr.equals("")) {

						boolean encontrado = false;
						// Recorriendo todas las posibles ocurrencias en las cuales sea un subarbol de
						// node
						Iterator<IMesNode> itSubnodes = subtree.listIterator();
						while (itSubnodes.hasNext()) {
							IMesNode subnode = itSubnodes.next();
							String subnodeName = subnode.getName();
							String subnodeNickname = subnode.getNickname();
							// Si el nombre de alguno de estos subarboles coincide con el valor de
							// DESTINO_FINAL_STR
							if (destinoStr.equals(subnodeName)) {
								encontrado = true;
								nodeAssigned = subnode;
								rData.setDestinoFinal(subnodeNickname);
								break;
							}
						}

						if (!encontrado) {
							log.debug("DESTINO_FINAL NO ENCONTRADO equipo[" + rData.getCodigoEquipo() + "] + "
									+ "destinoStr[" + destinoStr + "]");
						}

						destino = rData.getDestinoFinal();
						String tipoStr = rData.getTipoDetencion();
						// Si el tipo de la detencion no esta sin configurar
						if (tipoStr != null && !tipoStr.equals(Keys.NO_CONFIGURADO)) {
							String modoStr = rData.getModoFalla();
							TupleType tt = TupleType.parse(tipoStr);
							String codigoModoFallaFinal = Keys.NO_CONFIGURADO; // Para
							// cuando
							// no
							// funcione
							// la
							// pesquisa

							if (modoStr.matches("\\d{3}F\\d{3}")) { // Si hay modo de falla y coincide con el
																				// formato
								if (!destino.equals(Keys.NO_CONFIGURADO)) { // Si existe destino configurado
									codigoModoFallaFinal = modoStr;
								} else { // Si no hay destino final se trabaja sobre el maestro
									codigoModoFallaFinal = modoStr.substring(0, 3);
								}
							} // Si los tres primeros caracteres del modo de falla son digitos
							else if (modoStr.length() > 2 && modoStr.substring(0, 3).matches("\\d{3}")) {
								codigoModoFallaFinal = modoStr.substring(0, 3);
							} // En el ultimo caso si en la cadena de modo de fallo hay 2 digitos se recupera el
								// codigo
							else if (modoStr.length() > 1 && modoStr.substring(0, 2).matches("\\d{2}")) {
								codigoModoFallaFinal = modoStr.substring(0, 2);
							}

							// Obteniendo catalogo de modos de fallas
							String catalogName = RMDDataManager.getInstance().getChain()
									.getSimocaManager().getCatalogNameForSs((Subsystem) nodeAssigned);

							if (!catalogName.isEmpty()) {
								simocaCatalogues.clear();

								Map<String, String> orSimocaCatalogues = RMDDataManager
										.getInstance().getChain().getSimocaManager()
										.getFailureModeStringFromSimoca(catalogName);
								if (orSimocaCatalogues != null) {
									List<FailureModeRf> failureModeList = RMDDataManager
											.getInstance().getChain().getSimocaManager().getListFm(tt, catalogName);
									if (failureModeList != null) {
										keysToRemove.clear();

										for (Map.Entry<String, String> entry : orSimocaCatalogues.entrySet()) {
											// El codigo de modo de falla es la clave y el nombre es el valor
											String id = entry.getKey();
											String name = entry.getValue();
											simocaCatalogues.put(id, name);
											fm.setCode(id);
											fm.setName(name);
											if (!failureModeList.contains(fm)) {
												keysToRemove.add(id);
											}
										}
										Iterator<String> itList = keysToRemove.listIterator();
										while (itList.hasNext()) {
											String id = itList.next();
											simocaCatalogues.remove(id);
										}
									}
								}
								// The chosen code is kept only if it appears in the SIMOCA catalog
								// after entries not listed for this stop type are removed.
								// Otherwise the failure mode becomes unset.
								String modoFallaMostrado = simocaCatalogues.get(codigoModoFallaFinal);
								if (modoFallaMostrado != null) {

									rData.setModoFalla(codigoModoFallaFinal);

								} else {

									rData.setModoFalla(Keys.NO_CONFIGURADO);

								}

							} else {

								rData.setModoFalla(Keys.NO_CONFIGURADO);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * actualiza los datos provenientes de SQLServer
	 */
	public void updateSEPData() {
		// Se limpia el subarbol
		List<IMesNode> subtree = new ArrayList<IMesNode>();

		int nNodes = this.tree.getTreeTableModel().getRowCount();
		IMesNodeVisitor visitor = new IMesNodeVisitor() {
			@Override
			public void visit(final IMesNode node) {
				subtree.add(node);
			}
		};
		for (int row = 0; row < nNodes; row++) {
			IMesNode node = this.tree.getTreeTableModel().getNodeAt(row);
			String nickname = node.getNickname();

			if (mapStops.containsKey(nickname)) {
				subtree.clear();
				node.preOrden(visitor);

				Iterator<IRMDStop> itStops = mapStops.get(nickname).listIterator();
				while (itStops.hasNext()) {

					IRMDStop rData = itStops.next();

					String destino = rData.getDestinoFinal();
					String destinoStr = rData.getDestinoFinalStr();

					// Como el destino se encuentra sin configurar y la cadena es distinta de la
					// vacia
					if (destino.equals(Keys.NO_CONFIGURADO) && !destinoStr.equals("")) {

						boolean encontrado = false;
						// Recorriendo todas las posibles ocurrencias en las cuales sea un subarbol de
						// node
						Iterator<IMesNode> itSubnodes = subtree.listIterator();
						while (itSubnodes.hasNext()) {
							IMesNode subnode = itSubnodes.next();
							String subnodeName = subnode.getName();
							String subnodeNickname = subnode.getNickname();
							// Si el nombre de alguno de estos subarboles coincide con el valor de
							// DESTINO_FINAL_STR
							if (destinoStr.equals(subnodeName)) {
								encontrado = true;
								rData.setDestinoFinal(subnodeNickname);
								break;
							}
						}
						// Unlike updateDispatchData, an unmatched destination here is explicitly
						// reset to unset, and the failure mode is not touched.
						if (!encontrado) {
							rData.setDestinoFinal(Keys.NO_CONFIGURADO);
						}
					}
				}
			}
		}
	}

	private String getDestinoFinalStr(String codigoEquipo, Double reason)
			throws NumberFormatException {
		// Removes ".0" wherever it appears, not only at the end. Example: 12.0 gives "12", but
		// 10.05 gives "105".
		String strReason = reason.toString().replace(".0", "");
		// Characters 3 to 5 of the equipment code must be digits; otherwise NumberFormatException
		// is thrown. Codes numbered 2-78 get prefix 'C', 79-156 get 'K', and all other numbers get
		// no prefix.
		int numeroEquipo = Integer.parseInt(codigoEquipo.substring(2, 5));

		// prefijo segun el rango del numero de equipo
		if (2 <= numeroEquipo && numeroEquipo <= 78) {
			strReason = 'C' + strReason;
		} else if (79 <= numeroEquipo && numeroEquipo <= 156) {
			strReason = 'K' + strReason;
		}
		String destinoFinalStr = StopPropertiesManager.getValue(4, strReason);
		// A missing property becomes "" rather than null.
		destinoFinalStr = destinoFinalStr == null ? "" : destinoFinalStr;

		return destinoFinalStr;
	}

	/**
	 * valida todas detenciones ya creadas en el mapa de detenciones
	 */
	public void validateAllRMDStops() {
		validateAllRMDStops(false, false);
	}

	/**
	 * valida todas las detenciones ya creadas en el mapa de detenciones
	 * 
	 * @param isAutomatic
	 */
	public void validateAllRMDStops(final boolean isAutomatic,
			final boolean validateDNC) {
		Set<Map.Entry<String, List<IRMDStop>>> set = this.mapStops.entrySet();
		Iterator<Map.Entry<String, List<IRMDStop>>> it = set.iterator();
		while (it.hasNext()) {
			Map.Entry<String, List<IRMDStop>> entry = it
					.next();
			List<IRMDStop> stops = entry.getValue();
			if (stops.size() > 0) {
				Iterator<IRMDStop> itStop = stops.iterator();
				while (itStop.hasNext()) {
					IRMDStop stop = itStop.next();
					if (isAutomatic) {
						RMDDataManager rDataManager = RMDDataManager
								.getInstance();
						RMDPersistent preferences = rDataManager.getData();
						List<Boolean> minFields = preferences.getStopMinFields();
						stop.setStatus(minFields);
						// In automatic mode every stop has its status recomputed and its
						// modification stamp touched, before the validation check.
						stop.updateUltimaModificacion(true, isAutomatic);
					}

					/*
					 * si es automatico y se pide validar DNC, tambien se validan
					 * las detenciones con estado 3
					 */
					if ((stop.getStatus() == 4)
							|| ((stop.getStatus() == 3) && isAutomatic && validateDNC)) {
						if (stop.isActiva()) {

							if (!stop.isValidada()) {
								stop.setValidada(true);
								stop.updateUltimaModificacion(true, isAutomatic);
							}

						}

					}
				}
			}
		}
	}

	public void validateAllRMDPerformance() {
		validateAllRMDPerformance(false);

	}

	public void validateAllRMDPerformance(boolean isAutomatic) {

		Set<Map.Entry<String, List<IRMDPerformance>>> set = this.mapPerformance
				.entrySet();

		Iterator<Map.Entry<String, List<IRMDPerformance>>> it = set.iterator();

		while (it.hasNext()) {
			Map.Entry<String, List<IRMDPerformance>> entry = it
					.next();

			List<IRMDPerformance> performances = entry
					.getValue();

			if (performances.size() > 0) {

				Iterator<IRMDPerformance> itPerformance = performances
						.iterator();

				while (itPerformance.hasNext()) {

					IRMDPerformance performance = itPerformance
							.next();

					if (isAutomatic) {
						performance.updateUltimaModificacion(true,
								isAutomatic);
					}

					// Only status 4, active and not yet validated are validated; in automatic mode
					// anything else is logged.
					if (performance.getStatus() == 4 && performance.isActiva()
							&& !performance.isValidada()) {
						performance.setValidada(true);
						performance.updateUltimaModificacion(true,
								isAutomatic);
					} else {
						if (isAutomatic) {
							log.info("PPR no validada: "
									+ performance.getCodigoRendimiento()
									+ " estado: " + performance.getStatus()
									+ " ( " + performance.isActiva() + " | "
									+ !performance.isValidada() + ")");
						}
					}

				}
			}
		}

	}

	public void validateAllRMDNovelty() {
		validateAllRMDNovelty(false);

	}

	public void validateAllRMDNovelty(boolean isAutomatic) {

		Set<Map.Entry<String, List<IRMDNovelty>>> set = this.mapNovelty
				.entrySet();

		Iterator<Map.Entry<String, List<IRMDNovelty>>> it = set.iterator();

		while (it.hasNext()) {
			Map.Entry<String, List<IRMDNovelty>> entry = it
					.next();

			List<IRMDNovelty> noveltys = entry.getValue();

			if (noveltys.size() > 0) {

				Iterator<IRMDNovelty> itNovelty = noveltys.iterator();

				while (itNovelty.hasNext()) {

					IRMDNovelty novelty = itNovelty.next();

					if (isAutomatic) {
						RMDDataManager rDataManager = RMDDataManager
								.getInstance();
						RMDPersistent preferences = rDataManager.getData();
						List<Boolean> minFields = preferences.getStopMinFields();
						novelty.setStatus(minFields);
					}

					// Novelties use the stop minimum fields to compute their status.
					if (novelty.getStatus() == 4 && novelty.isActiva()) {
						if (!novelty.isValidada()) {
							novelty.setValidada(true);
							novelty.updateUltimaModificacion(true);
						}
					}

				}
			}
		}

	}

	/**
	 * restaura desde la fuente las detenciones del mapa que no estan
	 * validadas y las marca como no registradas
	 */
	public void exludeAllStops() {
		Set<Map.Entry<String, List<IRMDStop>>> set = this.mapStops.entrySet();
		Iterator<Map.Entry<String, List<IRMDStop>>> it = set.iterator();
		while (it.hasNext()) {
			Map.Entry<String, List<IRMDStop>> entry = it
					.next();
			List<IRMDStop> stops = entry.getValue();
			if (stops.size() > 0) {
				Iterator<IRMDStop> itStop = stops.iterator();
				while (itStop.hasNext()) {
					IRMDStop stop = itStop.next();
					IRMDStop sourceStop = null;
					List<IRMDStop> machineStops = this.mapStopsSources.get(stop
							.getCodigoEquipo());
					// The last source stop with the same code wins. machineStops is null when the
					// source has no list for the stop's equipment.
					for (IRMDStop sstop : machineStops) {
						if (sstop.getCodigoDetencion().equals(
								stop.getCodigoDetencion())) {
							sourceStop = sstop;
						}
					}
					// Only unvalidated stops with a source counterpart are restored from the
					// source, recomputed and marked as not registered.
					if (!stop.isValidada() && (sourceStop != null)) {
						sourceStop.cloneToStop(stop);
						RMDDataManager rDataManager = RMDDataManager
								.getInstance();
						RMDPersistent preferences = rDataManager.getData();
						List<Boolean> minFields = preferences.getStopMinFields();
						stop.setStatus(minFields);
						stop.setRegistrada(false);
						stop.updateUltimaModificacion(false);
					} else {
						if (sourceStop == null) {
							System.out.println("SourceStop Null");
						}
					}
				}
			}
		}

	}

	/**
	 * limpiar los mapas con los datos extraidos y agregados y modificados
	 */
	public void clearMapData() {

		// limpiando las detenciones
		Set<Map.Entry<String, List<IRMDStop>>> entrySet = this.mapStops
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDStop>>> iterator = entrySet
				.iterator();

		while (iterator.hasNext()) {
			Map.Entry<String, List<IRMDStop>> entry = iterator
					.next();
			List<IRMDStop> list = entry.getValue();
			list.clear();
		}

		Set<Map.Entry<String, List<IRMDStop>>> entrySetSources = this.mapStopsSources
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDStop>>> iteratorSources = entrySetSources
				.iterator();

		while (iteratorSources.hasNext()) {
			Map.Entry<String, List<IRMDStop>> entry = iteratorSources
					.next();
			List<IRMDStop> list = entry.getValue();
			list.clear();
		}

		Set<Map.Entry<String, List<IRMDStop>>> entrySetDB = this.mapStopsDB
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDStop>>> iteratorDB = entrySetDB
				.iterator();

		while (iteratorDB.hasNext()) {
			Map.Entry<String, List<IRMDStop>> entry = iteratorDB
					.next();
			List<IRMDStop> list = entry.getValue();
			list.clear();
		}

		Set<Map.Entry<String, List<IRMDStop>>> entrySetHidden = this.mapStopsHidden
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDStop>>> iteratorHidden = entrySetHidden
				.iterator();

		while (iteratorHidden.hasNext()) {
			Map.Entry<String, List<IRMDStop>> entry = iteratorHidden
					.next();
			List<IRMDStop> list = entry.getValue();
			list.clear();
		}

		Set<Map.Entry<String, List<IRMDStop>>> entrySetHiddenDB = this.mapStopsHiddenDB
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDStop>>> iteratorHiddenDB = entrySetHiddenDB
				.iterator();

		while (iteratorHiddenDB.hasNext()) {
			Map.Entry<String, List<IRMDStop>> entry = iteratorHiddenDB
					.next();
			List<IRMDStop> list = entry.getValue();
			list.clear();
		}

		// limpiar las performance
		Set<Map.Entry<String, List<IRMDPerformance>>> entrySetPerformance = this.mapPerformance
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDPerformance>>> iteratorPerformance = entrySetPerformance
				.iterator();

		while (iteratorPerformance.hasNext()) {
			Map.Entry<String, List<IRMDPerformance>> entry = iteratorPerformance
					.next();
			List<IRMDPerformance> list = entry.getValue();
			list.clear();
		}

		Set<Map.Entry<String, List<IRMDPerformance>>> entrySetPerformanceDB = this.mapPerformanceDB
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDPerformance>>> iteratorPerformanceDB = entrySetPerformanceDB
				.iterator();

		while (iteratorPerformanceDB.hasNext()) {
			Map.Entry<String, List<IRMDPerformance>> entry = iteratorPerformanceDB
					.next();
			List<IRMDPerformance> list = entry.getValue();
			list.clear();
		}

		// The performance, novelty and production maps also lose their keys, while the stop maps
		// keep their keys with empty lists.
		this.mapPerformanceDB.clear();

		Set<Map.Entry<String, List<IRMDPerformance>>> entrySetPerformanceSource = this.mapPerformanceSource
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDPerformance>>> iteratorPerformanceSource = entrySetPerformanceSource
				.iterator();

		while (iteratorPerformanceSource.hasNext()) {
			Map.Entry<String, List<IRMDPerformance>> entry = iteratorPerformanceSource
					.next();
			List<IRMDPerformance> list = entry.getValue();
			list.clear();
		}

		this.mapPerformanceSource.clear();

		// limpiar las novedades
		Set<Map.Entry<String, List<IRMDNovelty>>> entrySetNovelty = this.mapNovelty
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDNovelty>>> iteratorNovelty = entrySetNovelty
				.iterator();

		while (iteratorNovelty.hasNext()) {
			Map.Entry<String, List<IRMDNovelty>> entry = iteratorNovelty.next();
			List<IRMDNovelty> list = entry.getValue();
			list.clear();
		}

		this.mapNovelty.clear();

		Set<Map.Entry<String, List<IRMDNovelty>>> entrySetNoveltyDB = this.mapNoveltyDB
				.entrySet();
		Iterator<Map.Entry<String, List<IRMDNovelty>>> iteratorNoveltyDB = entrySetNoveltyDB
				.iterator();

		while (iteratorNoveltyDB.hasNext()) {
			Map.Entry<String, List<IRMDNovelty>> entry = iteratorNoveltyDB.next();
			List<IRMDNovelty> list = entry.getValue();
			list.clear();
		}

		this.mapNoveltyDB.clear();

		// limpiar las producciones
		Set<Map.Entry<String, List<RMDProduction>>> entrySetProductionDB = this.mapProduction
				.entrySet();
		Iterator<Map.Entry<String, List<RMDProduction>>> iteratorProduction = entrySetProductionDB
				.iterator();

		while (iteratorProduction.hasNext()) {
			Map.Entry<String, List<RMDProduction>> entry = iteratorProduction
					.next();
			List<RMDProduction> list = entry.getValue();
			list.clear();
		}

		this.mapProduction.clear();
	}

	/**
	 * se corrige la superposicion en las detenciones: las no registradas que
	 * se superponen se eliminan
	 * 
	 * @param stops
	 */
	public void correctOverlaps(List<IRMDStop> stops) {

		List<IRMDStop> stopsToRemove = new ArrayList<IRMDStop>();

		// Compares every stop with all others, so the cost grows as O(n²). A stop overlaps when it
		// starts before an earlier stop ends, or ends after a later one starts.
		for (int i = 0; i < stops.size(); i++) {
			boolean anterior = false;
			boolean proxima = false;

			if (i != 0) {
				for (int j = 0; j < i; j++) {

					if (stops.get(i).getFechaInicioDetencion() != null
							&& stops.get(j).getFechaTerminoDetencion() != null) {
						if (stops.get(i).getFechaInicioDetencion()
								.before(stops.get(j).getFechaTerminoDetencion())) {
							anterior = true;
						}
					}
				}

			}

			if (i != stops.size() - 1) {
				// The upper bound size()-1 leaves the last stop out as a "later" candidate in this
				// comparison.
				for (int j = i + 1; j < stops.size() - 1; j++) {

					if (stops.get(i).getFechaTerminoDetencion() != null
							&& stops.get(j).getFechaInicioDetencion() != null) {
						if (stops.get(i).getFechaTerminoDetencion()
								.after(stops.get(j).getFechaInicioDetencion())) {
							proxima = true;
						}
					}
				}

			}

			// Si encontro superposicion
			if (anterior || proxima) {
				// si la detencion no esta registrada
				if (!stops.get(i).isRegistrada()) {
					stopsToRemove.add(stops.get(i));

				} else {
					stops.get(i).setOverlap(Boolean.FALSE);
				}

			}
		}

		// Removal waits until after the loop so the indices used during the scan stay stable.
		stops.removeAll(stopsToRemove);
	}

	/**
	 * se corrige la superposicion en los rendimientos
	 * 
	 * @param perfs
	 */
	public void correctPerformanceOverlaps(List<IRMDPerformance> perfs) {

		List<IRMDPerformance> perfsToRemove = new ArrayList<IRMDPerformance>();

		for (int i = 0; i < perfs.size(); i++) {
			boolean anterior = false;
			boolean proxima = false;

			if (i != 0) {
				for (int j = 0; j < i; j++) {

					if (perfs.get(i).getFechaInicio() != null
							&& perfs.get(j).getFechaTermino() != null) {
						if (perfs.get(i).getFechaInicio()
								.before(perfs.get(j).getFechaTermino())) {
							anterior = true;
						}
					}
				}

			}

			if (i != perfs.size() - 1) {
				// Same bounds as correctOverlaps: the last performance is never checked as a later
				// overlap.
				for (int j = i + 1; j < perfs.size() - 1; j++) {

					if (perfs.get(i).getFechaTermino() != null
							&& perfs.get(j).getFechaInicio() != null) {
						if (perfs.get(i).getFechaTermino()
								.after(perfs.get(j).getFechaInicio())) {
							proxima = true;
						}
					}
				}

			}

			// Si encontro superposicion
			if (anterior || proxima) {
				// si el rendimiento no esta registrado
				if (!perfs.get(i).isRegistrada()) {
					perfsToRemove.add(perfs.get(i));

				} else {
					perfs.get(i).setOverlap(Boolean.FALSE);
				}

			}
		}

		perfs.removeAll(perfsToRemove);

	}

	// Imprime el tamano de los mapas de detenciones por equipo
	public void imprimirMapas(String titulo) {

		System.out.println("\n" + titulo);

		Set<Map.Entry<String, List<IRMDStop>>> entrySet = mapStopsSources
				.entrySet();

		Iterator<Map.Entry<String, List<IRMDStop>>> iterator = entrySet
				.iterator();

		while (iterator.hasNext()) {

			Map.Entry<String, List<IRMDStop>> entry = iterator
					.next();
			String codigoEquipo = entry.getKey();

			List<IRMDStop> stopsSources = entry.getValue();

			if (stopsSources.size() > 0) {

				List<IRMDStop> stops = mapStops.get(codigoEquipo);
				List<IRMDStop> stopsDB = mapStopsDB.get(codigoEquipo);

				System.out.println("\tMAPSOURCES\t" + stopsSources.size()
						+ "\tMAP\t" + stops.size() + "\tMAPDB\t"
						+ stopsDB.size());
			}
		}

	}

	/**
	 * obtiene si esta filtrado o no el objeto de tipo detencion
	 * 
	 * @param stop
	 * @return
	 */
	private boolean isFiltered(IRMDStop stop, List<IRMDStop> stopList) {

		// Always returns false.
		return false;
	}

	/**
	 * una performance abierta de la base de datos se filtra si no esta en el
	 * source
	 */
	private boolean isFiltered(IRMDPerformance perfBd,
			List<IRMDPerformance> perfSources) {
		if (perfBd.isAbierta()) {
			Iterator<IRMDPerformance> itSource = perfSources.iterator();
			while (itSource.hasNext()) {

				IRMDPerformance perfSource = itSource.next();
				if (perfBd.equals(perfSource)) {
					return false;
				}
			}
			return true;
		}

		return false;

	}

	/**
	 * obtiene el listado de detenciones escondidas
	 * 
	 * @return
	 */
	public Map<String, List<IRMDStop>> getHiddenData() {
		return this.mapStopsHidden;
	}

	/**
	 * revisa duplicacion de detenciones en las detenciones escondidas y
	 * filtrado dentro del mapa especificado
	 * 
	 * @param targetMap
	 * @param isHidden
	 *            indica que el mapa es el de las detenciones escondidas; en
	 *            ese caso solo se eliminan duplicados
	 */
	public void selfCheckStopMap(Map<String, List<IRMDStop>> targetMap,
			boolean isHidden) {

		Set<String> set = targetMap.keySet();

		for (String machine : set) {

			List<IRMDStop> filteredList = new ArrayList<IRMDStop>();

			for (int i = 0; i < targetMap.get(machine).size(); i++) {
				IRMDStop stop = targetMap.get(machine).get(i);
				// In hidden mode only duplicates are removed; a hidden stop that is already in
				// filteredList falls through to the filter branch below.
				if (isHidden && !stop.isContained(filteredList)) {
					filteredList.add(stop);
				} else {
					if (stop.isAbierta()) {
						// Filtered stops are added to mapStopsHiddenDB only if that equipment
						// already has a list there; otherwise they are dropped from both maps.
						if (this.isNewHiddenStop(stop)) {

							List<IRMDStop> hiddenList = this.mapStopsHiddenDB
									.get(machine);
							if ((hiddenList != null)
									&& !stop.isContained(hiddenList)) {
								hiddenList.add(stop);
							}
						} else {
							filteredList.add(stop);
						}

					} else {
						// las detenciones filtradas pasan a las escondidas
						if (this.isNewHiddenStop(stop)) {

							List<IRMDStop> hiddenList = this.mapStopsHiddenDB
									.get(machine);
							if ((hiddenList != null)
									&& !stop.isContained(hiddenList)) {
								hiddenList.add(stop);
							}

						}

						else {
							filteredList.add(stop);
						}
					}

				}

			}

			// Replacing the value of an existing key does not structurally change the map, so
			// iterating keySet stays valid.
			targetMap.put(machine, filteredList);

		}

	}

	/**
	 * revisa duplicacion de performance dentro del mapa especificado
	 * 
	 * @param targetMap
	 */
	public void selfCheckPerformanceMap(Map<String, List<IRMDPerformance>> targetMap) {

		Set<String> set = targetMap.keySet();

		for (String machine : set) {

			List<IRMDPerformance> filteredList = new ArrayList<IRMDPerformance>();
			for (IRMDPerformance perf : targetMap.get(machine)) {
				if (!perf.isContained(filteredList)) {
					filteredList.add(perf);
				}
			}
			targetMap.put(machine, filteredList);
		}

	}

	/**
	 * revisa duplicacion de novedades dentro del mapa especificado
	 * 
	 * @param targetMap
	 */

	public void selfCheckNoveltyMap(Map<String, List<IRMDNovelty>> targetMap) {
		Set<String> set = targetMap.keySet();

		for (String machine : set) {

			List<IRMDNovelty> filteredList = new ArrayList<IRMDNovelty>();
			for (IRMDNovelty perf : targetMap.get(machine)) {
				if (!perf.isContained(filteredList)) {
					filteredList.add(perf);
				}
			}
			targetMap.put(machine, filteredList);
		}

	}

	/**
	 * Divide las detenciones de las fuentes en los cambios de turno
	 * 
	 * @param start
	 * @param end
	 */
	public void shiftSplitStops(Date start, Date end) {
		// Obteniendo lista de intervalos con corte
		List<Date> intervalCutTimes = this.getCutTimes(start, end);
		// Para cada equipo en el mapa de detenciones
		for (String equipo : this.mapStopsSources.keySet()) {
			// Copiando detenciones a una nueva lista
			List<IRMDStop> stopList = new ArrayList<IRMDStop>();
			stopList.addAll(this.mapStopsSources.get(equipo));
			// Para cada detencion en la lista
			for (IRMDStop stop : stopList) {
				// Se crea una lista local para guardar los puntos de corte de la detencion
				List<Date> stopCuts = new ArrayList<Date>();
				// Para saber si se debe generar la lista de puntos de corte en base al intervalo
				// o a la duracion de la detencion
				boolean startBeforeStart = stop.getFechaInicioDetencion().before(start);
				// The termination date is used directly, so every source stop, including an open
				// one, must have a non-null end date here.
				boolean endAfterEnd = stop.getFechaTerminoDetencion().after(end);
				// A stop that reaches outside the search interval gets its own cut list built over
				// the stop's full span, so shift changes outside [start, end] still split it.
				if (startBeforeStart || endAfterEnd) {
					// Determinando limites del nuevo intervalo
					Date cutterStart = startBeforeStart ? stop.getFechaInicioDetencion() : start;
					Date cutterEnd = endAfterEnd ? stop.getFechaTerminoDetencion() : end;
					// Cortando intervalo de la detencion
					List<Date> stopCutTimes = getCutTimes(cutterStart, cutterEnd);
					// Generando lista de puntos de corte para la detencion
					stopCuts = getStopCuts(stop, stopCutTimes);
				} // Si la detencion esta contenida en el intervalo
				else {
					stopCuts = this.getStopCuts(stop, intervalCutTimes);
				}
				// Generando la lista de detenciones divididas por turno
				List<IRMDStop> newStops = splitStops2(stop, stopCuts);
				// Removiendo la detencion importada original
				this.mapStopsSources.get(equipo).remove(stop);
				// Agregando las nuevas detenciones al map de fuentes
				this.mapStopsSources.get(equipo).addAll(newStops);
				// Ordenando detenciones en la lista menor al mayor
				Collections.sort(this.mapStopsSources.get(equipo));
			}
		}
	}

	/**
	 * Genera la lista de fechas de corte correspondientes a los cambios de
	 * turno dentro del intervalo
	 * 
	 * @param start
	 * @param end
	 * @return
	 */
	private List<Date> getCutTimes(Date start, Date end) {
		// Start - End son los limites del intervalo (independiente del equipo)
		Date zeroMilStart = setMilisToZero(start); // Limites con milisegundos
		Date zeroMilEnd = setMilisToZero(end); // en cero
		// Lista generada por shiftUtilities con los turnos en el intervalo
		List<Interval> shifts = ShiftUtilities.getShiftsOnInterval(start, end);
		// Variable con tiempos de corte para el intervalo
		List<Date> cutTimes = new ArrayList<Date>();
		// Recorriendo dicha lista con el objetivo de generar los corte
		for (Interval shift : shifts) {
			Date zeroShiftStart = setMilisToZero(shift.getFromAsDate()); // Turno
			// con
			// milisegundos
			// en
			// cero.
			Date zeroShiftEnd = setMilisToZero(shift.getToAsDate()); // Idem
			// Si el tiempo de corte se encuentra dentro del intervalo
			if (zeroShiftStart.compareTo(zeroMilStart) >= 0
					&& zeroShiftStart.compareTo(zeroMilEnd) <= 0) {
				// Si el tiempo de corte no ha sido guardado, se guarda
				if (!cutTimes.contains(zeroShiftStart)) {
					cutTimes.add(zeroShiftStart);
				}
			}
			// Idem con end
			if (zeroShiftEnd.compareTo(zeroMilStart) >= 0
					&& zeroShiftEnd.compareTo(zeroMilEnd) <= 0) {
				// Si el tiempo de corte no ha sido guardado, se guarda
				if (!cutTimes.contains(zeroShiftEnd)) {
					cutTimes.add(zeroShiftEnd);
				}
			}
		}
		return cutTimes;
	}

	/**
	 * Dada una detencion, devuelve el subconjunto de puntos de corte que
	 * quedan estrictamente dentro de la detencion
	 * 
	 * @param stop
	 * @param cutters
	 * @return
	 */
	private List<Date> getStopCuts(IRMDStop stop, List<Date> cutters) {
		List<Date> cuts = new ArrayList<Date>(); // Nueva lista
		Date zeroMillisStart = setMilisToZero(stop.getFechaInicioDetencion());
		Date zeroMillisEnd = setMilisToZero(stop.getFechaTerminoDetencion());
		// Recorriendo todos los posibles puntos de corte brindados
		for (Date cut : cutters) {
			// Si el punto de corte pertenece a la detencion
			if (zeroMillisStart.before(cut) && zeroMillisEnd.after(cut)) {
				cuts.add(cut); // Se agrega como punto de corte
			}
		}
		return cuts;
	}

	/**
	 * Dadas la detencion y los puntos de corte dentro de la misma, se generan
	 * las subdetenciones correspondientes a cada subintervalo
	 * 
	 * @param stop
	 *            Detencion que sera fragmentada
	 * @param cuts
	 *            puntos de corte de la detencion
	 * @return lista de detenciones que son subdetenciones
	 */
	private List<IRMDStop> splitStops2(IRMDStop stop, List<Date> cuts) {
		List<IRMDStop> stops = new ArrayList<IRMDStop>(); // Nueva lista a
		// devolver
		// Comenzando el corte desde la fecha de inicio de la detencion
		Date start = stop.getFechaInicioDetencion();
		Date end = null;

		// An open stop with no cuts keeps the original object and only gets the "C0" suffix, so a
		// later carry-over can read it as part 0.
		if (cuts.isEmpty() && stop.isAbierta()) {
			// Una abierta sin cortes conserva la detencion con el sufijo de
			// la primera parte
			stop.setCodigoDetencion(stop.getCodigoDetencion() + "C" + "0");
			stops.add(stop);
		} else {
			// Generando subdetenciones, n+1 subintervalos para n puntos de
			// corte
			for (int i = 0; i <= cuts.size(); i++) {
				boolean abierta = false;
				if (i < cuts.size()) { // Si no se trata de la detencion ultima
					end = cuts.get(i); // El punto final es el punto de corte
				} else { // Detencion ultima
					// El punto final es la fecha de termino de la detencion base
					end = setMilisToZero(stop.getFechaTerminoDetencion());
					abierta = stop.isAbierta(); // Para indicar una abierta
				}
				// Obteniendo la duracion de la detencion parcial
				Long duration = end.getTime() - start.getTime();
				// Se omiten las partes que no superan un segundo
				if (duration > 1000l) {
					IRMDStop newStop = new RMDStop(); // Objeto destino

					stop.cloneToStop(newStop); // Copiando contenido del objeto
					// original
					// al nuevo

					newStop.setFechaInicioDetencion(start);
					newStop.setFechaTerminoDetencion(end);

					newStop.setCodigoDetencion(stop.getCodigoDetencion() + "C"
							+ i);
					// Se utiliza C para indicar una parte

					newStop.setAbierta(abierta);

					stops.add(newStop);
				}
				// The next piece starts where this one ends, even if this piece was too short to
				// keep, so the pieces still cover the stop with no gaps.
				start = end;
			}
		}
		return stops;
	}

	// Se generan las detenciones subintervalos desde los turnos
	private List<IRMDStop> splitStops(IRMDStop stop, List<Interval> shifts) {
		List<IRMDStop> stops = new ArrayList<IRMDStop>();
		Date start = stop.getFechaInicioDetencion();
		Date end = null;
		for (int i = 0; i < shifts.size(); i++) {
			Interval shift = shifts.get(i);
			boolean abierta = false;
			if (i == 0) {
				// Inicio en la parada
				start = stop.getFechaInicioDetencion();
			} else {
				// Inicio en turno
				start = shift.getFromAsDate();
			}
			if (i == shifts.size() - 1) {
				// Si es el ultimo se queda con la fecha de la parada
				end = stop.getFechaTerminoDetencion();
				abierta = stop.isAbierta();
			} else {
				// Si es uno intermedio se queda con la fecha de termino del
				// turno
				abierta = false;
				end = shift.getToAsDate();
			}
			// Se omiten las partes que no superan un segundo
			Long duration = end.getTime() - start.getTime();

			if (duration > 1000l) {
				IRMDStop newStop = new RMDStop();
				// Copiar al nuevo las propiedades del original
				stop.cloneToStop(newStop);
				newStop.setFechaInicioDetencion(start);
				newStop.setFechaTerminoDetencion(end);
				newStop.setCodigoDetencion(stop.getCodigoDetencion() + "C" + i);
				// Se utiliza C para indicar una parte
				newStop.setAbierta(abierta);
				stops.add(newStop);
			}
		}
		// Throws when no piece lasted more than one second; otherwise the last kept piece takes
		// the stop's open flag.
		stops.get(stops.size() - 1).setAbierta(stop.isAbierta());
		return stops;
	}

	/**
	 * Excluir las detenciones que no estan dentro del intervalo; las abiertas
	 * se cierran al fin de su turno y pasan a las escondidas
	 * 
	 * @param stopMap
	 * @param start
	 * @param end
	 */
	private void excludeNonShiftStops(Map<String, List<IRMDStop>> stopMap,
			Date start, Date end) {

		Date zeroMillStart = setMilisToZero(start);
		Date zeroMillEnd = setMilisToZero(end);

		for (String equipo : stopMap.keySet()) {

			// Se descartan las detenciones que no esten dentro del intervalo
			List<IRMDStop> stopList = new ArrayList<IRMDStop>();
			stopList.addAll(stopMap.get(equipo));

			// Iterates over a copy because matching stops are removed from the list in stopMap.
			for (IRMDStop stop : stopList) {

				Date fechaInicio = stop.getFechaInicioDetencion();
				Date fechaFin = stop.isAbierta() ? setMilisToZero(stop
						.getFechaTerminoDetencion()) : stop
						.getFechaTerminoDetencion();

				// A stop counts as outside when it starts before the interval or ends after it.
				// For an open stop, the end is compared with its milliseconds cleared.
				if ((fechaInicio.compareTo(zeroMillStart) < 0)
						|| (fechaFin.compareTo(zeroMillEnd) > 0)) {

					if (stop.isAbierta()) { // Caso especial, es abierta

						// fin del turno en que inicia la detencion
						Date closeDate = ShiftUtilities
								.getShiftEnd(stop.getFechaInicioDetencion());
						// Se cierra en el fin del turno
						stop.setFechaTerminoDetencion(setMilisToZero(closeDate));
						// y se marca como cerrada para desactivar el flag de
						// abierta
						stop.setAbierta(false);
						// Agregando al mapa de detenciones escondidas en la
						// base de datos

						List<IRMDStop> stopListHidden = this.mapStopsHiddenDB
								.get(equipo);

						if (stopListHidden != null) {

							this.mapStopsHiddenDB.get(equipo).add(stop);

						} else {

							stopListHidden = new ArrayList<IRMDStop>();
							stopListHidden.add(stop);
							this.mapStopsHiddenDB.put(equipo, stopListHidden);
						}

						// Eliminando la detencion del mapa local.
						stopMap.get(equipo).remove(stop);

					} else { // Se descarta completamente
						stopMap.get(equipo).remove(stop);
					}
				}
			}
		}
	}

	/**
	 * Carry Over de detenciones; si la primera detencion del equipo es una
	 * parte de una detencion dividida, se le copian los datos de la parte
	 * anterior guardada en la base de datos
	 * 
	 * @param labelWarehouse
	 */
	public void carryOver(String labelWarehouse) {

		// Examina las detenciones del equipo

		for (String equipo : this.mapStops.keySet()) {
			// Obteniendo la lista de detenciones de dicho equipo
			List<IRMDStop> stopList = this.mapStops.get(equipo);
			if (!stopList.isEmpty()) {
				// Tomando la primera detencion de la lista
				IRMDStop stop = stopList.get(0);
				// Verificando si fue guardada alguna vez
				if (stop.getFechaUltimaMod() == null) {
					// Obteniendo codigo de la detencion sin el sufijo de parte
					String codigoCheck = stop.getCodigoDetencion().substring(0,
							stop.getCodigoDetencion().length() - 2);
					// Takes everything from character 19 onward of the part-less code as the
					// equipment code, so the carry-over only runs when the stop code has a fixed
					// 19-character prefix followed by the equipment code.
					String codigoEquipoCheck = codigoCheck.substring(19);
					// Si el equipo coincide con el codigo de la detencion
					if (codigoEquipoCheck.equals(stop.getCodigoEquipo())) {
						// Obteniendo el ultimo digito de la detencion
						String componentDigit = stop.getCodigoDetencion()
								.substring(stop.getCodigoDetencion().length() - 1);
						Integer componentPart;
						// Se identifica la parte anterior de la detencion
						try {

							// Only the last character is parsed, so parts numbered 10 or higher
							// are read by their final digit; a non-numeric character ends up in
							// the catch block and the stop is left unchanged.
							componentPart = Integer.parseInt(componentDigit);

							// Part 0 has no previous part, so only parts 1 and up look for data
							// stored in the database.
							if (componentPart >= 1) {
								componentPart -= 1;

								String previousStopCode = codigoCheck + "C"
										+ componentPart;

								// La detencion anterior se obtiene desde la
								// base de datos

								ISource source = this.mapSource
										.get(labelWarehouse);

								WarehouseSource warehouse = (WarehouseSource) source;

								if (warehouse.isSuccessfullyConnected()) {

									RMDConfiguration configuration = this.configurations
											.get("PLANTA");
									IStopExtractor stopExtractor = StopExtractorFactory
											.create(warehouse, configuration);

									WarehouseStopBasicExtractor extractor = (WarehouseStopBasicExtractor) stopExtractor;

									// Obteniendo la detencion anterior desde la
									// base de datos
									IRMDStop previousStop = extractor
											.getStoredStop(previousStopCode);

									// Rutina completada solo si se encontro la
									// detencion
									if (previousStop != null) {
										// Copiando las propiedades desde la
										// detencion anterior
										stop.setTipoDetencion(previousStop
												.getTipoDetencion());
										stop.setModoFalla(previousStop
												.getModoFalla());
										stop.setFechaUltimaMod(previousStop
												.getFechaUltimaMod());
										stop.setUsuarioUltimaMod(previousStop
												.getUsuarioUltimaMod());
										stop.setRegistrada(previousStop
												.isRegistrada());
										// Evaluando el status
										RMDPersistent preferences = RMDDataManager
												.getInstance().getData();
										List<Boolean> minFields = preferences
												.getStopMinFields();
										stop.setStatus(minFields);
									}

								}

							}

						}
						catch (Exception ex) {
							log.debug("ERROR");
							ex.printStackTrace();
						}

					}
				}

			}
		}
	}

	/**
	 * Setea milisegundos a cero
	 * 
	 * @param date
	 *            Fecha con milis a cero
	 * @return
	 */
	private Date setMilisToZero(Date date) {
		Calendar calen = Calendar.getInstance();
		calen.setTime(date);
		// Clears only the milliseconds, so comparisons work at whole-second precision in the
		// default time zone.
		calen.set(Calendar.MILLISECOND, 0);
		return calen.getTime();
	}

	/**
	 * genera un autocompletado de detenciones especificas
	 * 
	 * @param currentSS
	 * @param isAutomatic
	 * @param modeCreate
	 * @return
	 */
	public int[] automaticAutoComplete(Subsystem currentSS,
			boolean isAutomatic, boolean modeCreate) {

		// variables de configuracion
		if (RMDCatalogues.getTipos().isEmpty()) {
			Chain chain = RMDDataManager.getInstance().getChain();
			RMDCatalogues.init(chain);
		}

		List<IRMDStop> stops = this.mapStops.get(currentSS
				.getNickname());

		// Returns null when the equipment has no stops; a nickname missing from mapStops throws a
		// NullPointerException here.
		if (stops.size() > 0) {

			Iterator<IRMDStop> itStop = stops.iterator();

			int[] totalModifiedStops = { 0, 0 };

			while (itStop.hasNext()) {

				IRMDStop stop = itStop.next();

				// Inactive stops, open stops, stops with no type or a DNC type, and stops missing
				// a date are skipped; the result holds the summed counts [modified, not modified].
				if (!stop.isActiva() || stop.isAbierta()) {
					/*
					 * Detenciones no activas o abiertas no son evaluadas
					 */
					continue;
				}

				// obtener tipo de detencion
				TupleType tt = RMDCatalogues.getTupleType(stop.getTipoDetencion());

				if (tt == null || tt.isDNC()) {

					log.info(Keys
									.get("La_detencion_causante_debe_poseer_un_tipo_seleccionado_valido_(detencion_clasificada)")
							+ " "
							+ stop.getCodigoDetencion()
							+ " ("
							+ stop.getTipoDetencion() + ")");

					continue;
				}

				// validacion que verifica que las detenciones tengan
				// fecha de inicio y termino
				if (stop.getFechaInicioDetencion() == null
						|| stop.getFechaTerminoDetencion() == null) {

					log.info("Intervalo fechas inicio/fin null");

					continue;
				}

				log.info("Inicindo autocompletar para detencion "
						+ stop.getCodigoDetencion() + " (modo create = "
						+ modeCreate + ")");

				RMDAutocompleteManager automan = new RMDAutocompleteManager(
						stop, modeCreate);

				RMDDataManager rDataManager = RMDDataManager
						.getInstance();
				RMDPersistent preferences = rDataManager.getData();
				List<Boolean> minFields = preferences.getStopMinFields();

				int[] modifiedStops = automan.autoComplete(currentSS,
						this.mapStops, minFields);

				totalModifiedStops[0] = totalModifiedStops[0]
						+ modifiedStops[0];
				totalModifiedStops[1] = totalModifiedStops[1]
						+ modifiedStops[1];

				log.info(modifiedStops[0] + " "
						+ Keys.get("Detenciones_Modificadas")
						+ "\n " + modifiedStops[1] + " "
						+ Keys.get("Detenciones_no_Modificadas"));

			}

			return totalModifiedStops;
		}

		return null;
	}

}
