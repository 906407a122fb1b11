// Stand-in for the image-loading library's RequestOptions under the name the drawer header's inlined load uses.
package requests;

import com.bumptech.glide.request.RequestOptions;

public final class RequestSettings extends RequestOptions {
}
