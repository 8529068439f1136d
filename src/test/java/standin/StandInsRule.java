package standin;

import java.io.IOException;

import org.junit.rules.ExternalResource;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the cloud and router stand-ins (once) and points the SDK's settings at them before each
 * test, since other tests may have changed them.
 */
public class StandInsRule extends ExternalResource {

    public StandIns standIns;

    @Override
    protected void before() throws IOException {
        standIns = StandIns.start();
    }

    /**
     * Run listener of the test run (surefire): the process trusts the cloud stand-in's certificate
     * before any test builds the SDK's OkHttp clients, which keep the trust they are built with.
     */
    public static class Trust extends RunListener {
        @Override
        public void testRunStarted(Description description) throws Exception {
            StandIns.trust();
        }
    }
}
