package mqtt;

/**
 * The MQTT report task of one device, held by MqttTaskBean. The first commit names the type only;
 * no code creates or runs it.
 */
public class MqttTask {
}
