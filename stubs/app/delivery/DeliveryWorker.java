package app.delivery;

/** Stand-in for the data transport's Uploader under another name (see j6.k_2): its event store. */
public class DeliveryWorker extends upload.EventUploader {
}
