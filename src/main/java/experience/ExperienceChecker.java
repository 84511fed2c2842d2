package experience;

import app.helper.DebugModeChecker;

/**
 * Experience (invite-only) mode: on while the server's force-register switch is on. New phones
 * then need an invite code unless the server says otherwise.
 */
public class ExperienceChecker {

    public static boolean isEnabled() {
        return DebugModeChecker.isEnabled();
    }
}
