// Part of the backend stand-in (see EvcServer): image codes, uploads and the app version (common/); plain pictures.
package server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.UUID;

import javax.imageio.ImageIO;

class CommonApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** 3x5 digit shapes, one row a string, for drawing image codes without fonts. */
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    static void register(EvcServer server) {
        server.route("common/GetValidateCode", call -> {
            String enCode = UUID.randomUUID().toString();
            String code = String.format("%04d", RANDOM.nextInt(10000));
            call.store.codes.put(enCode, code);
            EvcServer.console("image code " + code + " (EnCode " + enCode + ")");
            JsonObject data = new JsonObject();
            data.addProperty("EnCode", enCode);
            data.addProperty("ImageUrl", call.baseUrl() + "/QT/common/ValidateCodeImage?EnCode=" + enCode);
            return data;
        });
        server.route("common/ValidateCodeImage", call -> draw(call.store.codes.getOrDefault(call.param("EnCode"), "")));
        server.route("common/uploadimg", call -> {
            if (call.file() == null) throw new EvcServer.Failure("请选择图片");
            String name = call.store.newId() + "-" + call.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
            call.store.files.put(name, call.file());
            JsonObject data = new JsonObject();
            data.addProperty("Url", call.baseUrl() + "/files/" + name);
            return data;
        });
        server.route("common/GetAndroidUrl", call -> {
            JsonObject data = new JsonObject();
            data.add("AndroidModel", call.store.table("version").get(0));
            return data;
        });
    }

    /** Checks and uses up an image code: the EnCode it was issued under and the code the user typed. */
    static void checkImageCode(Call call, String enCode, String typed) {
        String code = enCode == null ? null : call.store.codes.remove(enCode);
        if (code == null || !code.equals(typed == null ? "" : typed.trim())) {
            throw new EvcServer.Failure("图形验证码错误");
        }
    }

    private static byte[] draw(String code) throws IOException {
        int scale = 6;
        BufferedImage image = new BufferedImage(code.length() * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        fill(image, 0, 0, image.getWidth(), image.getHeight(), 0xFFFFFF);
        for (int i = 0; i < code.length(); i++) {
            String shape = DIGITS[code.charAt(i) - '0'];
            for (int cell = 0; cell < 15; cell++) {
                if (shape.charAt(cell) != '1') continue;
                fill(image, (1 + i * 4 + cell % 3) * scale, (1 + cell / 3) * scale, scale, scale, 0x1E3A8A);
            }
        }
        return png(image);
    }

    /** A plain block of one colour, as a PNG (the seeded pictures). */
    static byte[] block(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        fill(image, 0, 0, width, height, rgb);
        return png(image);
    }

    private static void fill(BufferedImage image, int left, int top, int width, int height, int rgb) {
        for (int x = left; x < left + width; x++) {
            for (int y = top; y < top + height; y++) image.setRGB(x, y, rgb);
        }
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
