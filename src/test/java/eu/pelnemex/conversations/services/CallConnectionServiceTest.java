/*
 * Checks the Telecom connections that CallConnectionService creates, with no server involved. An
 * incoming connection starts ringing and moves to active on answer; a rejected one ends with cause
 * REJECTED, and one that is answered and then disconnected ends with cause LOCAL. An outgoing
 * connection starts dialing. Both kinds carry exactly the self-managed property, and incoming ones
 * use VoIP audio mode.
 */
package eu.pelnemex.conversations.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.telecom.Connection;
import android.telecom.DisconnectCause;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The self-managed Telecom connections: incoming ones ring and are answered, rejected or hung up; outgoing ones dial. */
@RunWith(RobolectricTestRunner.class)
public class CallConnectionServiceTest {

    /**
     * JUnit makes a new test instance per method, so every test gets a fresh service.
     */
    private final CallConnectionService service = Robolectric.setupService(CallConnectionService.class);

    @Test
    public void incomingCallRingsAndIsAnswered() {
        // Both arguments are null, so the connection's state must not depend on the phone account
        // or request.
        final Connection connection = service.onCreateIncomingConnection(null, null);
        assertEquals(Connection.STATE_RINGING, connection.getState());
        // assertEquals on the whole bitmask means no property other than self-managed may be set.
        assertEquals(Connection.PROPERTY_SELF_MANAGED, connection.getConnectionProperties());
        assertTrue(connection.getAudioModeIsVoip());
        connection.onAnswer();
        assertEquals(Connection.STATE_ACTIVE, connection.getState());
    }

    @Test
    public void incomingCallEndsWithCause() {
        final Connection rejected = service.onCreateIncomingConnection(null, null);
        rejected.onReject();
        assertEquals(Connection.STATE_DISCONNECTED, rejected.getState());
        // Disconnect cause codes are compared, not states alone, to tell a reject from a hang-up.
        assertEquals(DisconnectCause.REJECTED, rejected.getDisconnectCause().getCode());
        final Connection hungUp = service.onCreateIncomingConnection(null, null);
        hungUp.onAnswer();
        // Answered first, so this covers hanging up an active call rather than a ringing one.
        hungUp.onDisconnect();
        assertEquals(Connection.STATE_DISCONNECTED, hungUp.getState());
        assertEquals(DisconnectCause.LOCAL, hungUp.getDisconnectCause().getCode());
    }

    @Test
    public void outgoingCallDials() {
        final Connection connection = service.onCreateOutgoingConnection(null, null);
        assertEquals(Connection.STATE_DIALING, connection.getState());
        assertEquals(Connection.PROPERTY_SELF_MANAGED, connection.getConnectionProperties());
    }
}
