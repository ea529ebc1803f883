package cl.cgs.rmes.ide.common;

import cl.cgs.rmes.common.ISearchCriteria;
import cl.cgs.rmes.common.Subsystem;

/**
 * Finds another subsystem that already uses a nickname: the subsystem being edited is skipped, so
 * it may keep its own nickname.
 */
public class NickFinder implements ISearchCriteria {

    private final Subsystem self;
    private final String nickName;

    public NickFinder(Subsystem self, String nickName) {
        this.self = self;
        this.nickName = nickName;
    }

    @Override
    public boolean isFound(Subsystem ss) {
        // != compares identity, so only the exact instance being edited is skipped. A null
        // nickName throws here, while a null nickname on ss simply does not match.
        return ss != self && nickName.equals(ss.getNickname());
    }
}
