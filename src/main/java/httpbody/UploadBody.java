package httpbody;

/**
 * Body of a health statistics upload to the audio cloud. Nothing in the app builds one yet, so
 * no fields are mapped.
 */
public class UploadBody {
}
