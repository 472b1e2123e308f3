/*
 * Static helpers for images and I/O: one crops a bitmap to a square and masks it to a rounded
 * rectangle, and the rest close, copy or read streams. The path-based copyFile overloads open file
 * streams and pass them to copyFile(InputStream, OutputStream), which copies in 8 KB chunks and
 * closes both streams. Callers that pass in a stream give it up, because every copyFile overload
 * closes its streams. Errors are printed and swallowed, and only copy reports success through its
 * return value.
 */
package ir.co.mimeza.drsaina.Utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class HelperIO {

    /**
     * Crops from the top-left corner to a square with the shorter side, so a 200x300 bitmap
     * becomes 200x200. It paints a rounded rectangle with corner radius pixels, then draws the
     * bitmap with SRC_IN so it shows only where that shape is opaque. Only the alpha of color
     * affects the result, and a fully transparent color yields an empty image.
     */
    public static Bitmap getRoundedBitmap(Bitmap bitmap,int pixels,int color ) {
        int width   = bitmap.getWidth();
        int height = bitmap.getHeight(); // Get height of image
        if(width<=height) height=width;
        else width=height;
        Bitmap reducedBitmap = Bitmap.createBitmap(width,height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(reducedBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;
        paint.setAntiAlias(true);
        // Starts from fully transparent pixels, so the corners outside the rounded shape stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return reducedBitmap;
    }

    public static void closeStream(final InputStream inputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null stream is ignored. Data is flushed before closing, and an IOException from either
     * step is printed, not thrown.
     */
    public static void closeStream(final OutputStream outStream) {
        try {
            if (outStream != null) {
                outStream.flush();
                outStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no null check, unlike the stream closers, so the channel must be non-null.
     */
    public static void closeChannel(final FileChannel channel) {
        try {
            channel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The input is opened first, so a missing source file fails before the destination file is
     * created or truncated.
     */
    public static void copyFile(final String inputFileAddress,
                                final String outputFileAddress) {

        OutputStream output;
        InputStream input;

        input = null;
        output = null;
        try {
            input = new FileInputStream(inputFileAddress);
            output = new FileOutputStream(outputFileAddress);
            copyFile(input, output);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeStream(input);
            closeStream(output);
        }
    }

    /**
     * Closes the caller's output stream even when the input file cannot be opened.
     */
    public static void copyFile(final String inputFileAddress, final OutputStream output)
    {

        InputStream input;

        input = null;
        try {
            input = new FileInputStream(inputFileAddress);
            copyFile(input, output);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeStream(input);
            closeStream(output);
        }
    }
    /**
     * Closes the caller's input stream even when the output file cannot be opened.
     */
    public static void copyFile(final InputStream input, final String outputFileAddress) {

        OutputStream output;

        output = null;
        try {
            output = new FileOutputStream(outputFileAddress);
            copyFile(input, output);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeStream(input);
            closeStream(output);
        }
    }

    /**
     * Unlike copyFile, reports success. It returns true once the copy loop ends, even if the later
     * flush or close calls fail. If a read or write throws, it returns false and neither stream is
     * closed here.
     */
    public static boolean copy(OutputStream os,InputStream is) {
        try {
            byte[] buffer=new byte[8192];
            int readed;
            // Stops on any result of 0 or less, not only on -1 at end of stream.
            while ((readed=is.read(buffer))>0)
                os.write(buffer,0, readed);
            try{is.close();}catch(Exception e1){
                e1.printStackTrace();
            }

            try{

                os.flush();
            }catch(Exception e1){
                e1.printStackTrace();
            }
            try{os.close();}catch(Exception e1){
                e1.printStackTrace();
            }
            return true;

        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    public static void copyFile(final InputStream input, final OutputStream output)

    {

        try {

            final byte[] buffer = new byte[8192];
            int lenRead = 0;

            // Copies until read returns -1, so a read that returns 0 bytes does not end the loop.
            while ((lenRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, lenRead);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            closeStream(input);
            closeStream(output);
        }
    }

    /**
     * Decodes with the platform default charset and ends every line with a newline: "a\r\nb"
     * becomes "a\nb\n", and an empty stream gives "". If a read fails, the text read so far is
     * returned and the stream is still closed.
     */
    public static String streamToString(final InputStream ip) {


        final BufferedReader reader = new BufferedReader(
                new InputStreamReader(ip));
        final StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                ip.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();

    }


}
