/*
 * Enumerates the client builds the application can run as, each pairing a numeric id, a short name
 * used for lookup and for a per-client directory, and a display description. Callers resolve a
 * constant from its short name through create and then query it through the identity predicates.
 * Several predicates are marked deprecated and return false for every constant.
 */
package cl.cgs.rmes.main.core;

import java.io.File;

public enum Flavor {
	Academy             (40 ,"Academy", "Academy"),
	Amsa                (34 ,"Amsa", "Client Alpha"),
	Candelaria          (35 ,"Candelaria", "Client Bravo"),
	Andina              (26 ,"Andina", "Client Charlie"),
	Antamina            (23 ,"Antamina", "Client Delta"),
	Cambiaso            (13 ,"Cambiaso", "Client Echo"),
	Centinela           (25 ,"Centinela", "Client Foxtrot"),
	Centinela_muelle    (28 ,"Centinela_muelle", "Client Foxtrot Pier"),
	Chinalco            (24 ,"Chinalco", "Client Golf"),
	Codelco_Corporativo (27 ,"Codelco_Corporativo", "Client Hotel Corporate"),
	Codelco_DMH         (32 ,"Codelco_DMH", "Client Hotel Division"),
	Cgs                 (16 ,"Cgs", "Example Vendor"),
	Demo                (8  ,"Demo", "Demo"),
	ElAbra              (15 ,"ElAbra", "Client India"),
	Escondida           (21 ,"Escondida", "Client Juliet"),
	Escondida_Planta    (33 ,"Escondida_Planta", "Client Juliet Plant"),
	Transelec           (29 ,"Transelec", "Client Kilo"),
	Training            (30 ,"Training", "Training"),
	Enterprise_Chuqui   (31 ,"Enterprise_Chuqui","Client Lima Enterprise"),
	Chuqui              (27 ,"Chuqui","Client Lima"),
	Collahuasi          (31 ,"Collahuasi", "Client Mike"),
	Coloso              (22,"Coloso", "Client November"),
	Toquepala           (50,"Toquepala","Client Oscar"),
	Spence              (36,"Spence", "Client Papa"),
	Sierra_Gorda	    (36,"Sierra_Gorda", "Client Quebec"),
	Leonardo	   		(38,"Leonardo", "Client Romeo"),	

	@Deprecated
	Xstrata         	(10 ,"Xstrata", "Client Tango"),
	Mejillones		   (18,"Mejillones", "Client Uniform Ports");

	// ***************************************************
	private final int id;
	//1- Short Name
	private final String shortName; // Normalmente es igual al cliente
	// 2- Full Name
	private final String description;

	private Flavor(int id, String shortname, String description) {
		this.id= id;
		this.shortName = shortname;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public String getShortName() {
		return shortName;
	}
	/**
	 * Builds a directory path relative to the working directory from the short name plus the
	 * platform separator, e.g. "Amsa/" on Unix-like systems.
	 */
	public String getCustomDir() {
		return shortName+File.separator;
	}

	/**
	 * Returns false for every constant, so callers branching on it always take the non-matching
	 * path.
	 */
	@Deprecated
	public boolean isCodelco()   {
		return false;
	}

	/**
	 * Returns false even for the Xstrata constant, since it does not compare against it.
	 */
	@Deprecated
	public boolean isXstrata()   {
		return false;
	}

	public boolean isAcademy()   {
		return this == Flavor.Academy;
	}
	
	public boolean isAntamina()   {  return this == Flavor.Antamina;  }
	
	public boolean isCentinela() { return this == Flavor.Centinela;}

	public boolean isCentinelaMuelle() { return this == Flavor.Centinela_muelle;}
	
	/**
	 * Matches both the site constant and its plant variant, so code gated by this check runs for
	 * either.
	 */
	public boolean isEscondida() {
		return this == Flavor.Escondida || this == Flavor.Escondida_Planta;
	}
	
	public boolean isAndina() { return this == Flavor.Andina;}
	
	public boolean isChuqui() { return this == Flavor.Chuqui;}
	
	public boolean isCodelcoCorporativo() {
		return this == Flavor.Codelco_Corporativo;
	}
	
	public boolean isCodelcoDMH() {
		return this == Flavor.Codelco_DMH;
	}

	public boolean isEnterpriseChuqui() {
		return this == Flavor.Enterprise_Chuqui;
	}

	public boolean isElabra() {
		return this == Flavor.ElAbra;
	}
	
	public boolean isCollahuasi() {
		return this == Flavor.Collahuasi;
	}
	
	public boolean isColoso() {
		return this == Flavor.Coloso;
	}

	public boolean isAmsa() {
		return this == Flavor.Amsa;
	}
	
	public boolean isCandelaria() {
		return this == Flavor.Candelaria;
	}

	public boolean isToquepala() {
		return this == Flavor.Toquepala;
	}

	/**
	 * Like the other deprecated predicates, these three return false for every constant, and no
	 * constant carries these names.
	 */
	@Deprecated
	public boolean isSiderar() { return false; }

	@Deprecated
	public boolean isLomasBayas() { return false;}

	@Deprecated
	public boolean isTrial() { return false;}

	public boolean isChinalco() { return this == Flavor.Chinalco; }
	
	public boolean isLeonardo() { return this == Flavor.Leonardo; }

	/**
	 * Scans all constants in declaration order and returns the one whose short name equals the
	 * argument exactly, case included. Every short name here matches its constant's name and none
	 * repeat, so at most one can match. For example, create("Escondida_Planta") returns
	 * Escondida_Planta, while "escondida_planta" falls through to the unchecked RuntimeException.
	 * A null name makes compareTo throw NullPointerException at the first comparison.
	 */
	public static Flavor create(String flavorName) {
		Flavor[] values = Flavor.values();
		for(Flavor f: values) {
			String fshortName = f.getShortName();
			if (fshortName.compareTo(flavorName)==0)
				return f;
		}
		throw new RuntimeException("Flavor no encontrado: "+ flavorName);
	}

}
