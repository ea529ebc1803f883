/*
 * Pairs the root of a SpenceNode tree with a plant id; the one-argument constructor leaves
 * idPlanta null.
 */
package cl.cgs.rmes.server.spence;

public class SpenceDlf {

	private Integer idPlanta;
	private SpenceNode root;
	
	public SpenceDlf(SpenceNode root) {
		this.root = root;
	}
	
	public SpenceDlf(Integer idPlanta, SpenceNode root) {
		this.idPlanta = idPlanta;
		this.root = root;
	}

	public Integer getIdPlanta() {
		return idPlanta;
	}

	public void setIdPlanta(Integer idPlanta) {
		this.idPlanta = idPlanta;
	}

	public SpenceNode getRoot() {
		return root;
	}

	public void setRoot(SpenceNode root) {
		this.root = root;
	}

}
