package agreement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Score of each agreement type for the update prompt: 1 for a privacy statement, 2 for a user
 * agreement. The sum over the agreements that need signing is the prompt's dialog type (1 privacy,
 * 2 user agreement, 3 both).
 */
public final class AgreementScores {
    private static final int PRIVACY_SCORE = 1;
    private static final int USER_AGREEMENT_SCORE = 2;

    public static final Map<Integer, Integer> scores;

    static {
        Map<Integer, Integer> map = new HashMap<>();
        // Privacy statement types of AudioGenesis/SmartAudio, SmartLife and HuaweiMusic.
        map.put(10473, PRIVACY_SCORE);
        map.put(10515, PRIVACY_SCORE);
        map.put(10250, PRIVACY_SCORE);
        // User agreement types of AudioGenesis/SmartAudio and the other products.
        map.put(995, USER_AGREEMENT_SCORE);
        map.put(499, USER_AGREEMENT_SCORE);
        scores = Collections.unmodifiableMap(map);
    }

    private AgreementScores() {
    }
}
