package cl.cgs.pos.core.simulation.interval;

public enum POSIntervalCreatorMode {
	//Queda restringido a años
	YEARS;
}
