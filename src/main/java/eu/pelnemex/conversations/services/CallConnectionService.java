/*
 * Supplies Android Telecom with self-managed VoIP connections for incoming and outgoing calls on
 * API 26 and later. An incoming connection starts ringing, becomes active when answered, and is
 * marked disconnected and destroyed when rejected or hung up. An outgoing connection starts
 * dialing and keeps the base Connection handlers. The two failure callbacks only log after the
 * superclass has handled them.
 */
package eu.pelnemex.conversations.services;

import android.os.Build;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccountHandle;
import android.util.Log;

import androidx.annotation.RequiresApi;

import eu.pelnemex.conversations.Config;

public class CallConnectionService extends ConnectionService {

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public Connection onCreateIncomingConnection(PhoneAccountHandle phoneAccountHandle, ConnectionRequest request) {
        Log.d(Config.LOGTAG, "CallConnectionService: onCreateIncomingConnection");

        // Each override calls super first, then updates the connection state that Telecom
        // observes.
        final Connection connection = new Connection() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onAnswer() {
                super.onAnswer();
                Log.d(Config.LOGTAG, "Call answered via Telecom");
                // Marking the connection active tells Telecom the call is in progress after the
                // user answers.
                setActive();
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onReject() {
                super.onReject();
                Log.d(Config.LOGTAG, "Call rejected via Telecom");
                // The disconnect cause must be set before destroy releases the connection;
                // REJECTED separates a declined call from a local hang-up.
                setDisconnected(new DisconnectCause(DisconnectCause.REJECTED));
                destroy();
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onDisconnect() {
                super.onDisconnect();
                Log.d(Config.LOGTAG, "Call disconnected via Telecom");
                // LOCAL records that this side ended the call.
                setDisconnected(new DisconnectCause(DisconnectCause.LOCAL));
                destroy();
            }
        };

        // Self-managed means the app provides its own call UI instead of the system dialer.
        connection.setConnectionProperties(Connection.PROPERTY_SELF_MANAGED);
        connection.setAudioModeIsVoip(true);
        // The connection is returned already ringing, and Telecom then routes answer, reject and
        // disconnect to the overrides above.
        connection.setRinging();
        return connection;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreateIncomingConnectionFailed(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        super.onCreateIncomingConnectionFailed(connectionManagerPhoneAccount, request);
        Log.e(Config.LOGTAG, "CallConnectionService: onCreateIncomingConnectionFailed");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        Log.d(Config.LOGTAG, "CallConnectionService: onCreateOutgoingConnection");
        // With no overrides, answer, reject and disconnect fall back to the base Connection's
        // default handlers.
        Connection connection = new Connection() { };
        connection.setConnectionProperties(Connection.PROPERTY_SELF_MANAGED);
        connection.setAudioModeIsVoip(true);
        connection.setDialing();
        return connection;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreateOutgoingConnectionFailed(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        super.onCreateOutgoingConnectionFailed(connectionManagerPhoneAccount, request);
        Log.e(Config.LOGTAG, "CallConnectionService: onCreateOutgoingConnectionFailed");
    }
}
