/*
 * Save handler for a source form. It reads the type, name, server, credentials and both URLs from
 * their state holders and builds a SourceConfig. It then either writes an error message or
 * launches a PlaybackContinuation in scope with the view model, the config and the saving and
 * error holders. Nothing happens while savingState reads true.
 */
package app.ui2;

import com.cyratra.tv.data.SourceConfig;
import com.cyratra.tv.data.SourceType;

import app.catalog.CatalogViewModel;
import app.playback.PlaybackContinuation;

public final class SaveSourceConfigAction implements o6.a_2 {
    public final y6.x_2 scope;
    public final y0.a1_2 savingState;
    public final y0.a1_2 typeState;
    public final y0.a1_2 nameState;
    public final y0.a1_2 serverState;
    public final y0.a1_2 usernameState;
    public final y0.a1_2 passwordState;
    public final y0.a1_2 m3uUrlState;
    public final y0.a1_2 epgUrlState;
    public final y0.a1_2 errorState;
    public final CatalogViewModel viewModel;

    public SaveSourceConfigAction(y6.x_2 scope, y0.a1_2 savingState, y0.a1_2 typeState, y0.a1_2 nameState,
            y0.a1_2 serverState, y0.a1_2 usernameState, y0.a1_2 passwordState, y0.a1_2 m3uUrlState,
            y0.a1_2 epgUrlState, y0.a1_2 errorState, CatalogViewModel viewModel) {
        this.scope = scope;
        this.savingState = savingState;
        this.typeState = typeState;
        this.nameState = nameState;
        this.serverState = serverState;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.m3uUrlState = m3uUrlState;
        this.epgUrlState = epgUrlState;
        this.errorState = errorState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        y0.o2_2 savingState = this.savingState;
        if (!(Boolean) savingState.getValue()) {
            y0.o2_2 typeState = this.typeState;
            SourceType sourceType = (SourceType) typeState.getValue();
            String name = (String) this.nameState.getValue();
            // A name for which i0 holds is replaced by a default taken from the type: "Xtream" for
            // XTREAM, "M3U" for any other type.
            if (w6.g_2.i0(name)) {
                name = ((SourceType) typeState.getValue()) == SourceType.XTREAM ? "Xtream" : "M3U";
            }
            // Server, username and both URLs pass through z0 and toString; the password is kept
            // exactly as entered.
            String server = w6.g_2.z0((String) this.serverState.getValue()).toString();
            String username = w6.g_2.z0((String) this.usernameState.getValue()).toString();
            String password = (String) this.passwordState.getValue();
            String m3uUrl = w6.g_2.z0((String) this.m3uUrlState.getValue()).toString();
            String epgUrl = w6.g_2.z0((String) this.epgUrlState.getValue()).toString();
            SourceConfig sourceConfig = new SourceConfig(sourceType, name, server, username, password, m3uUrl, epgUrl);
            // isConfigured decides the path, and an unconfigured config is never launched. The
            // message again depends on the type: fill in server, user and password for XTREAM, and
            // supply a valid M3U URL otherwise.
            boolean configured = sourceConfig.isConfigured();
            y0.a1_2 errorState = this.errorState;
            if (!configured) {
                // typeState is read again here rather than reusing sourceType, so the holder's
                // current value picks the message.
                errorState.setValue(((SourceType) typeState.getValue()) == SourceType.XTREAM
                        ? "Preencha servidor, usuário e senha."
                        : "Informe uma URL M3U válida.");
            } else {
                PlaybackContinuation saveJob = new PlaybackContinuation(this.viewModel, sourceConfig, savingState,
                        errorState, 13);
                y6.z_2.s(this.scope, null, saveJob, 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
