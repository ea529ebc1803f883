package cl.cgs.rmes.common;

public class SimpleMachineHelperFactory {
	
	/**
	 * Lee desde un archivo properties la version a utilizar y retorna
	 * el helper correspondiente.
	 * 
	 * @return el helper para la version configurada
	 */
	public static SimpleMachineHelper get() {
		
		// The version comes from simplemachine.properties in the working directory; whatever the
		// settings return on a missing file is passed to get unchanged.
		return get(new SimpleMachineHelperSettingsLoader().load().getVersion());
	}



	/**
	 * @param version "0", "1" o "2"
	 * @return el helper para la version dada
	 */
	public static SimpleMachineHelper get(String version) {
		// A null version throws NullPointerException here; any other unknown value throws
		// RuntimeException.
		if (version.equals("0"))
			return new SimpleMachineHelperV0();
		
		else if (version.equals("1"))
			return new SimpleMachineHelperV1();
		
		else if (version.equals("2"))
			return new SimpleMachineHelperV2();
		
		else
			throw new RuntimeException("verion para settings de simple machine no soportada: " + version);
	}
	

}
