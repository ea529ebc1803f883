package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import cl.cgs.rmesdata.datasource.base.source.ISource;

/**
 * Abre la conexion de una fuente de datos; el resultado queda en la fuente
 * (isSuccessfullyConnected). Un error solo se registra.
 */
public class TestConnectionTask extends IndeterminateMesTask {

	private static final PluginLogger log = PluginServices.getLogger(TestConnectionTask.class);

	private final String dataSourceKey;
	private final ISource dataSource;

	public TestConnectionTask(String dataSourceKey, ISource dataSource) {
		this.dataSourceKey = dataSourceKey;
		this.dataSource = dataSource;
	}

	@Override
	public void run() {
		setProgressMessage(Keys.get("RMD_MSG_CHECK_CONNECTION") + ": " + dataSourceKey);
		try {
			dataSource.initConnection();
		} catch (Exception ex) {
			// Only the exception message is logged and the task still ends normally, so callers
			// learn the outcome from the source's isSuccessfullyConnected, not from this task.
			log.error("No se pudo conectar a [" + dataSourceKey + "]: " + ex.getMessage());
		}
	}
}
