package cl.cgs.rmes.common;

public class Investment {
	public Investment() {
	}
}
