/*
 * Bundles a plant id, a to value and a list of subsystem ids into one request; unlike its
 * neighbours it is not Serializable.
 */
package cl.cgs.engine.transportadores;

import java.util.List;

public class ServicesKPIRequest {

    private Integer idPlant;
    private String to;
    private List<Integer> idsSubsystems;

    public Integer getIdPlant() {
        return idPlant;
    }

    public void setIdPlant(Integer idPlant) {
        this.idPlant = idPlant;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public List<Integer> getIdsSubsystems() {
        return idsSubsystems;
    }

    public void setIdsSubsystems(List<Integer> idsSubsystems) {
        this.idsSubsystems = idsSubsystems;
    }

    @Override
    public String toString() {
        // Prints null fields as "null", so idPlant 5, to "x" and ids [1, 2] give
        // ServicesKPIRequest{idPlant=5, to=x, idsSubsystems=[1, 2]}.
        return "ServicesKPIRequest{" +
                "idPlant=" + idPlant +
                ", to=" + to +
                ", idsSubsystems=" + idsSubsystems +
                '}';
    }
}
