package cl.cgs.engine.transportadores;

import java.io.Serializable;
import java.util.Date;

/**
 * The suite settings kept on the server: the settings as JSON text, when they were created and
 * who changed them last and when.
 */
public class EngineProperties implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as the JSON text it was given. This class never parses it, so a malformed text shows
     * only where it is read.
     */
    private String propertiesStr;
    private Date created;
    private String userMod;
    private Date dateMod;

    public String getPropertiesStr() {
        return propertiesStr;
    }

    public void setPropertiesStr(String propertiesStr) {
        this.propertiesStr = propertiesStr;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getUserMod() {
        return userMod;
    }

    public void setUserMod(String userMod) {
        this.userMod = userMod;
    }

    public Date getDateMod() {
        return dateMod;
    }

    public void setDateMod(Date dateMod) {
        this.dateMod = dateMod;
    }
}
