/*
 * Extends the default chat input extension so that each conversation's plugin list gets one extra
 * LeavePrivder entry after the default plugins.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {
    private LeavePrivder privder;

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        // A new instance is made on every call; the field keeps only the latest one.
        privder = new LeavePrivder();
        pluginModules.add(privder);
        return pluginModules;
    }

}
