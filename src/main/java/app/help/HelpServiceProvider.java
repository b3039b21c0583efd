package app.help;

import com.didi.drouter.annotation.Service;

import callalia.api.CallaLiaApi;

/**
 * Help service provider, route target.
 */
@Service(alias = "/help/HelpServiceApi", cache = 2, function = CallaLiaApi.class)
public class HelpServiceProvider implements CallaLiaApi {
}
