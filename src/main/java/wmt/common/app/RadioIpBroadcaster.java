/*
 * Sends a UDP datagram carrying the radio's IP address to the target address on port 26005, about
 * once a second while the radio connection is running.
 */
package wmt.common.app;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.SocketException;

final class RadioIpBroadcaster implements Runnable {
    private RadioConnection radio;

    RadioIpBroadcaster(RadioConnection radio) {
        this.radio = radio;
    }

    public final void run() {
    	try {
	    	// The message is built once and ends with a zero character; getBytes uses the platform
	    	// default charset, which sets the byte form of the non-ASCII characters.
	    	byte[] message = ("BART" + '\ufffd' + '\ufffd' + "RadioIp=" + '\ufffd' + '\ufffd' + radio.radioAddress.getHostAddress() + '\0').getBytes();
            while(radio.running) {
            	radio.socket.send(new DatagramPacket(message, message.length, new InetSocketAddress(radio.targetAddress, 26005)));
                Thread.sleep(1000);
            }
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // Send errors are printed and end the loop; an interrupt ends it silently.
            e.printStackTrace();
        } catch (InterruptedException e) {
        }
    }
}
