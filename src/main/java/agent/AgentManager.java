package agent;

import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.audiodevicekit.voiceassistant.bean.AgentBean;
import com.huawei.audiodevicekit.voiceassistant.bean.DouBaoStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice agents that the earbuds can hand a wakeup to. Each entry is named after the string
 * resource that titles it; its bind status and selection are filled in by the screen that shows it.
 */
public class AgentManager {
    /**
     * Name of the DouBao agent entry.
     */
    public static final String DOU_BAO_AGENT = "base_doubao";

    private static volatile AgentManager instance;

    private AgentManager() {
    }

    public static AgentManager getInstance() {
        if (instance == null) {
            synchronized (AgentManager.class) {
                if (instance == null) {
                    instance = new AgentManager();
                }
            }
        }
        return instance;
    }

    /**
     * A fresh list of the agents, unselected and with an unknown bind status.
     */
    public List<AgentBean> getAgentList() {
        List<AgentBean> agents = new ArrayList<>();
        AgentBean douBao = new AgentBean();
        douBao.setName(DOU_BAO_AGENT);
        douBao.setWakeupText(ContextUtils.getContext().getString(R.string.wakeup_agent_phrase));
        douBao.setDouBaoStatus(DouBaoStatus.UNKNOWN);
        douBao.setSelected(false);
        agents.add(douBao);
        return agents;
    }
}
