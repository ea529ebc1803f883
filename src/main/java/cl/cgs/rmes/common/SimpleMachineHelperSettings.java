package cl.cgs.rmes.common;

/**
 * Opciones de la maquina simple (simplemachine.properties); sin archivo se usa la version 2.
 */
public class SimpleMachineHelperSettings {

	/**
	 * Stays "2" unless setVersion is called.
	 */
	private String version = "2";

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
